/*
 * Builds root foo with an attribute and a sub-element whose two text pieces join, then prints the
 * document.
 */
import net.dalteto.xml.builder.Document;
import net.dalteto.xml.builder.Element;

public class Example {
    public static void main(String[] args) {
        Document d = Document.newDocument("foo");
        d.addAttribute("attribute", "value");
        Element second = d.addChild("sub-element");
        second.addText("Hello ");
        second.addText("world!");
        System.out.println(d);
    }
}
