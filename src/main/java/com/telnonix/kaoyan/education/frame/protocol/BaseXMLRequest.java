/*
 * Adds a hook that writes through the app's XmlSerializer interface; the request still goes out as
 * a GET of its URI.
 */
package com.telnonix.kaoyan.education.frame.protocol;

import com.telnonix.kaoyan.education.frame.util.XmlSerializer;

import java.io.IOException;

/** A request whose body, if it had one, would be XML. */
public abstract class BaseXMLRequest extends BaseHttpRequest {

    protected abstract void fillBody(XmlSerializer serializer) throws IOException;
}
