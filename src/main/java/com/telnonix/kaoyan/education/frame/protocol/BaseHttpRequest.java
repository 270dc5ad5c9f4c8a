/*
 * Subclasses store the full URI with setAbsoluteURI before sending and choose their reply type
 * through createResponse.
 */
package com.telnonix.kaoyan.education.frame.protocol;

/**
 * A request of the app's own network layer: ClientSession sends a GET of its absolute URI
 * (every parameter is in the URI) and reads the reply with the response it creates.
 */
public abstract class BaseHttpRequest {

    /** Handed back to the receivers as their rspCookie. */
    public int requestId;

    /**
     * Null until setAbsoluteURI runs; ClientSession then fails to build the call and reports a
     * network error.
     */
    private String absoluteURI;

    protected void setAbsoluteURI(String absoluteURI) {
        this.absoluteURI = absoluteURI;
    }

    public String getAbsoluteURI() {
        return absoluteURI;
    }

    public abstract BaseHttpResponse createResponse();
}
