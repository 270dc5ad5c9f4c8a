/*
 * parse builds a kXMLElement tree from the body and gives its root to extractBody with a null
 * header; malformed XML throws, and ClientSession treats that as a failure.
 */
package com.telnonix.kaoyan.education.frame.protocol;

import com.telnonix.kaoyan.education.frame.util.kXMLElement;

/** A reply read as XML: extractBody gets the root element of the body. */
public abstract class BaseXMLResponse extends BaseHttpResponse {

    @Override
    public boolean parse(String body) throws Exception {
        return extractBody(null, kXMLElement.parse(body));
    }

    protected abstract boolean extractBody(kXMLElement header, kXMLElement body);
}
