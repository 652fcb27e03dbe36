package net.dalteto.xml.builder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * A light-weight XML document builder class.
 *
 * Example:
 *
 * <pre>
 * Document d = Document.newDocument("foo");
 * d.addAttribute("attribute", "value");
 * Element second = d.addChild("sub-element");
 * second.addText("Hello ");
 * second.addText("world!");
 * </pre>
 *
 * is equivalent to:
 *
 * <pre>
 * &lt;foo attribute="value"&gt;
 *   &lt;sub-element&gt;
 *     Hello world!
 *   &lt;/sub-element&gt;
 * &lt;/foo&gt;
 * </pre>
 */
public class Document extends Element {

    /**
     * The internal factory used to create documents.
     */
    private static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();

    private org.w3c.dom.Document w3doc;

    private Document() {
        // The DOM root does not exist yet, so the element starts as null; newDocument assigns it
        // once the root has been appended.
        super(null);
    }

    /**
     * Creates a new document with a root element with the given name.
     *
     * @param root The name of the root element of the new document.
     * @return The created document, or <code>null</code> in case of error.
     */
    public static Document newDocument(String root) {
        try {
            Document d = new Document();
            d.w3doc = DOCUMENT_BUILDER_FACTORY.newDocumentBuilder().newDocument();
            // The root must be appended before getDocumentElement is read, otherwise that call
            // would return null.
            d.w3doc.appendChild(d.w3doc.createElement(root));
            d.w3element = d.w3doc.getDocumentElement();
            return d;
        }
        catch(ParserConfigurationException e) {
            // Callers receive null instead of an exception, so they must check the result before
            // use.
            return null;
        }
    }

    /**
     * Retrieves the underlying DOM document element used.
     *
     * @return The DOM document built by this instance.
     */
    public org.w3c.dom.Document getDocument() {
        return w3doc;
    }

    /**
     * Writes the document structure to a output stream.
     *
     * @param output The output stream to write the document contents to.
     * @throws IOException If the transform fails.
     */
    public void write(OutputStream output) throws IOException {
        try {
            // A new transformer is built on every call; INDENT only asks for line breaks between
            // elements.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            Source source = new DOMSource(w3doc);
            Result result = new StreamResult(output);
            transformer.transform(source, result);
        } catch (TransformerException e) {
            // Callers see only IOException, and only the transform failure's message is carried
            // over into it.
            throw new IOException(e.getMessage());
        }
    }
    
    @Override
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	try {
    		write(baos);
    	} 
    	catch(IOException e) {
    		// toString yields null instead of throwing when serialization fails.
    		return null;
    	}
    	return baos.toString(java.nio.charset.StandardCharsets.UTF_8);
    }
}
