/*
 * Bridges a request to a ProtocolResponse callback. ClientSession sends it asynchronously, and
 * then either finish gets the parsed response or error is called on a network failure.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.network.ClientSession;
import com.telnonix.kaoyan.education.frame.network.INetStateReceiver;
import com.telnonix.kaoyan.education.frame.network.IResponseReceiver;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;

/** Sends a request through ClientSession; the callbacks run on its worker thread. */
public class ExeProtocol {

    public static void exe(BaseHttpRequest request, final ProtocolResponse protocolResponse) {
        ClientSession.Instace().asynGetResponse(request, new IResponseReceiver() {
            @Override
            public void onResponse(BaseHttpResponse response, BaseHttpRequest request, int rspCookie) {
                // Only the response reaches the callback; the request and the cookie are dropped.
                protocolResponse.finish(response);
            }
        }, null, new INetStateReceiver() {
            @Override
            public void onNetError(BaseHttpRequest request, int rspCookie, ErrorResponse errorInfo) {
                // The ErrorResponse is not passed on, so error cannot tell which failure happened.
                protocolResponse.error();
            }
        });
    }
}
