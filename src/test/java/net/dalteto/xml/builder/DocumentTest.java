/*
 * Tests the Document builder: the root name, a round trip through the JDK DOM parser, failures
 * from the stream coming back as IOException, and toString matching the UTF-8 bytes from write.
 */
package net.dalteto.xml.builder;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

class DocumentTest {

    @Test
    void newDocumentNamesTheRoot() {
        assertEquals("foo", Document.newDocument("foo").getDocument().getDocumentElement().getTagName());
    }

    @Test
    void writeParsesBackToTheSameTree() throws Exception {
        Document d = Document.newDocument("foo");
        // addChild with only a name returns the new child, and addText returns that same child, so
        // the text lands inside sub-element.
        d.addAttribute("attribute", "value").addChild("sub-element").addText("Hello ").addText("world!");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        d.write(out);
        // Parsing with a standard DOM parser proves the output is well-formed XML.
        org.w3c.dom.Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        assertEquals("foo", root.getTagName());
        assertEquals("value", root.getAttribute("attribute"));
        assertEquals("Hello world!", root.getElementsByTagName("sub-element").item(0).getTextContent());
    }

    @Test
    void writeToFailingStreamThrowsIOException() {
        // Every byte write fails, so write must let the IOException out instead of swallowing it.
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("broken");
            }
        };
        assertThrows(IOException.class, () -> Document.newDocument("foo").write(broken));
    }

    @Test
    void toStringMatchesWrite() throws IOException {
        Document d = Document.newDocument("foo");
        // Non-ASCII characters make the comparison depend on the encoding.
        d.addChild("x", "h\u00e9llo \u00fcn\u00efcode");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        d.write(out);
        assertEquals(out.toString(UTF_8), d.toString());
    }
}
