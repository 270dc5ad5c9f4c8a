package com.telnonix.kaoyan.education.frame.protocol;

/** The reply to a request; the response class decides how its body is read (JSON or XML). */
public abstract class BaseHttpResponse {

    /** Reads the raw body text; false, or an exception, when it can't be read. */
    public abstract boolean parse(String body) throws Exception;
}
