/*
 * Two static helpers: a stream copy through an 8 KB buffer, and a lookup of a child element's text
 * in a kXMLElement tree.
 */
package com.telnonix.kaoyan.education.frame.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utility {

    /** Copies what is left of in to out; neither is closed. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns 0 only for an empty buffer, so with this buffer the loop ends at end of
        // stream, when read returns -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /** The text of the first child element with that tag; null when there is none. */
    public static String getSubTagContent(kXMLElement parent, String tag) {
        // Looks only at direct children, not deeper descendants, and compares tag names
        // case-sensitively.
        for (kXMLElement child : parent.getChildren()) {
            if (child.getTagName().equals(tag)) {
                return child.getContents();
            }
        }
        return null;
    }
}
