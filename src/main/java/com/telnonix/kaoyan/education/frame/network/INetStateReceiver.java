/*
 * Callbacks for the stages of a request's transfer; each receives the request and its requestId as
 * rspCookie. Every stage except onNetError has an empty default, so an implementer writes only
 * onNetError, and the interface can be given as a lambda.
 */
package com.telnonix.kaoyan.education.frame.network;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;

/**
 * Follows a request's transfer, on ClientSession's worker thread. Only onNetError is ever
 * called (when the request fails); the progress callbacks do nothing unless overridden.
 */
public interface INetStateReceiver {

    default void onStartConnect(BaseHttpRequest request, int rspCookie) {
    }

    default void onConnected(BaseHttpRequest request, int rspCookie) {
    }

    default void onStartSend(BaseHttpRequest request, int rspCookie, int totalSize) {
    }

    default void onSend(BaseHttpRequest request, int rspCookie, int sentLen) {
    }

    default void onSendFinish(BaseHttpRequest request, int rspCookie) {
    }

    default void onStartRecv(BaseHttpRequest request, int rspCookie, int totalSize) {
    }

    default void onRecv(BaseHttpRequest request, int rspCookie, int recvLen) {
    }

    default void onRecvFinish(BaseHttpRequest request, int rspCookie) {
    }

    default void onCancel(BaseHttpRequest request, int rspCookie) {
    }

    /**
     * Called at most once per request, from ClientSession's catch, with an ErrorResponse that
     * carries no detail; no onResponse follows it.
     */
    void onNetError(BaseHttpRequest request, int rspCookie, ErrorResponse errorInfo);
}
