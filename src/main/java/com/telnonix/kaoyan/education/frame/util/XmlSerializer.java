package com.telnonix.kaoyan.education.frame.util;

/** What BaseXMLRequest.fillBody writes a body to; no request writes one. */
public interface XmlSerializer {
}
