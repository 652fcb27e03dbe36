/*
 * Checks Element calls against the DOM tree: which calls return the new child or the receiver, how
 * text joins or is replaced, and that invalid names raise DOMException.
 */
package net.dalteto.xml.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;

class ElementTest {

    /**
     * JUnit Jupiter creates a new instance per test by default, so each test starts from an empty
     * root.
     */
    private final Document d = Document.newDocument("root");
    private final org.w3c.dom.Element root = d.getDocument().getDocumentElement();

    @Test
    void addChildWithNameNestsDeeper() {
        // The one-argument addChild returns the new child, so b nests inside a.
        d.addChild("a").addChild("b");
        assertEquals(1, root.getChildNodes().getLength());
        assertEquals("b", root.getFirstChild().getFirstChild().getNodeName());
    }

    @Test
    void addChildWithTextAddsSiblings() {
        // The two-argument form returns its receiver, so both children land on root.
        assertSame(d, d.addChild("a", "1").addChild("b", "2"));
        assertEquals(2, root.getChildNodes().getLength());
        assertEquals("2", root.getElementsByTagName("b").item(0).getTextContent());
    }

    @Test
    void addTextJoinsAndSetTextReplaces() {
        Element e = d.addChild("a").addText("Hello ").addText("world!");
        assertEquals("Hello world!", root.getTextContent());
        e.addChild("sub");
        e.setText("new");
        // setText dropped the sub element and both text nodes, leaving one child.
        assertEquals(1, root.getFirstChild().getChildNodes().getLength());
        assertEquals("new", root.getTextContent());
    }

    @Test
    void addAttributeOverwritesSameName() {
        // A repeated name keeps one attribute with the last value.
        d.addAttribute("k", "1").addAttribute("k", "2");
        assertEquals(1, root.getAttributes().getLength());
        assertEquals("2", root.getAttribute("k"));
    }

    @Test
    void illegalNamesAreRefused() {
        assertThrows(DOMException.class, () -> Document.newDocument(""));
        assertThrows(DOMException.class, () -> Document.newDocument("a b"));
        assertThrows(DOMException.class, () -> d.addChild(""));
        assertThrows(DOMException.class, () -> d.addChild("a b", "text"));
    }
}
