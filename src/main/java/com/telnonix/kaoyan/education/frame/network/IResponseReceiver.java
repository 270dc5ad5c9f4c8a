/*
 * Has a single method, so a lambda can serve; rspCookie is the request's requestId and ties the
 * reply to the call that sent it.
 */
package com.telnonix.kaoyan.education.frame.network;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;

/** Gets the parsed reply of a request, on ClientSession's worker thread. */
public interface IResponseReceiver {

    void onResponse(BaseHttpResponse response, BaseHttpRequest request, int rspCookie);
}
