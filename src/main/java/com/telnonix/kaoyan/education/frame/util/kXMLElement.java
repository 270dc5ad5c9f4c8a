/*
 * Turns an XML string into a tree with Android's pull parser. parse moves to the root's start tag,
 * and read recurses once per nested element, each call consuming its element up to the matching
 * end tag. An element's own text pieces are joined and then trimmed, so <a>x<b/>y</a> gives the
 * contents "xy".
 */
package com.telnonix.kaoyan.education.frame.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

/** An element of an XML reply: its tag, its child elements and its text. */
public class kXMLElement {

    private final String tagName;
    /**
     * Vector keeps children in document order.
     */
    private final Vector<kXMLElement> children = new Vector<>();
    private String contents = "";

    private kXMLElement(String tagName) {
        this.tagName = tagName;
    }

    /** The root element of an XML text. */
    public static kXMLElement parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Moves past the document start and whitespace to the root's start tag, and throws if
        // anything else comes first, so an empty or text-only body fails here.
        parser.nextTag();
        return read(parser);
    }

    private static kXMLElement read(XmlPullParser parser) throws XmlPullParserException, IOException {
        kXMLElement element = new kXMLElement(parser.getName());
        StringBuilder text = new StringBuilder();
        // Runs until this element's own END_TAG, because the recursive call consumes each nested
        // element entirely; comments and processing instructions never appear, since next does not
        // report them.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                element.children.add(read(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        element.contents = text.toString().trim();
        return element;
    }

    public Vector<kXMLElement> getChildren() {
        return children;
    }

    public String getTagName() {
        return tagName;
    }

    public String getContents() {
        return contents;
    }
}
