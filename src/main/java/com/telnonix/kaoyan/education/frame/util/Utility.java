package com.telnonix.kaoyan.education.frame.util;

public class Utility {

    /** The text of the first child element with that tag; null when there is none. */
    public static String getSubTagContent(kXMLElement parent, String tag) {
        for (kXMLElement child : parent.getChildren()) {
            if (child.getTagName().equals(tag)) {
                return child.getContents();
            }
        }
        return null;
    }
}
