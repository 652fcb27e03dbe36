package net.dalteto.xml.builder;

/**
 * Unlike the Document, the Element class works on the document tree,
 * adding new elements, attributes and the like. An element can be retrieved
 * by either using a document, or by adding a sub-node of any existing element.
 */
public class Element {

    /**
     * Package-private so that Document can assign the root after its own DOM document has been
     * created.
     */
    org.w3c.dom.Element w3element;

    Element(org.w3c.dom.Element element) {
        w3element = element;
    }

    /**
     * Creates a new sub-element of the current element.
     *
     * @param child The name of the new sub-element.
     * @return The created sub-element.
     */
    public Element addChild(String child) {
        // Nodes must be created by the same owner document; DOM rejects appending nodes that
        // belong to another document.
        org.w3c.dom.Element element = w3element.getOwnerDocument().createElement(child);
        w3element.appendChild(element);
        return new Element(element);
    }

    /**
     * Creates a new sub-element of the current element.
     *
     * @param child The name of the new sub-element.
     * @param childText The value of the node as a text node.
     * @return The current element is returned -- no new element is created!
     */
    public Element addChild(String child, String childText) {
        org.w3c.dom.Element element = w3element.getOwnerDocument().createElement(child);
        element.setTextContent(childText);
        w3element.appendChild(element);
        // Returns the parent, not the new child, so further calls keep chaining on this element.
        return this;
    }
    
    /**
     * Sets the inner value of the current element.
     *
     * @param text The text inside the element.
     * @return The current instance.
     */
    public Element setText(String text) {
    	// setTextContent removes all existing children, including sub-elements added through
    	// addChild.
    	w3element.setTextContent(text);
    	return this;
    }
    
    /**
     * Adds a new (piece of) text inside the current element. 
     * Many invocations of this method can be used to add a longer text piecewise.
     *
     * @param text The text inside the element.
     * @return The current instance.
     */
    public Element addText(String text) {
        // Each call adds a separate text node; adjacent text nodes serialize as one run of text.
        w3element.appendChild(w3element.getOwnerDocument().createTextNode(text));
        return this;
    }

    /**
     * Adds a new attribute to the current element.
     *
     * @param name The name of the attribute
     * @param value The value of the attribute
     * @return The current instance.
     */
    public Element addAttribute(String name, String value) {
        // A second call with the same name overwrites the earlier value rather than adding a
        // duplicate attribute.
        w3element.setAttribute(name, value);
        return this;
    }
}
