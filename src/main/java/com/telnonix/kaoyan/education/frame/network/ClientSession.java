/*
 * A singleton that runs each request on a new thread of its own. It creates the request's response
 * object, downloads the body of the absolute URI with a blocking OkHttp call and hands the text to
 * that response's parse. A successful parse goes to the IResponseReceiver. Any exception, a status
 * outside 2xx or a parse that returns false goes to the INetStateReceiver instead. Both callbacks
 * run on the worker thread, so a receiver that touches views must post back to the main thread.
 */
package com.telnonix.kaoyan.education.frame.network;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;
import com.telnonix.kaoyan.education.service.ServiceFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's protocol requests: a GET of the request's absolute URI on a worker thread,
 * the reply read by the request's response class. It goes through ServiceFactory's client, so
 * when the system property kaoyan.server is set, every request goes to that server, keeping
 * its path and query.
 */
public class ClientSession {

    /**
     * Created when the class loads; Instace always returns this one object.
     */
    private static final ClientSession instance = new ClientSession();

    /** ServiceFactory's client (it honours kaoyan.server), with this session's timeouts. */
    private static final OkHttpClient client = ServiceFactory.client.newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    public static ClientSession Instace() {
        return instance;
    }

    /** The third argument is not used: every caller passes null. */
    public void asynGetResponse(final BaseHttpRequest request, final IResponseReceiver receiver,
                                Object unused, final INetStateReceiver stateReceiver) {
        // A new thread per call, so requests run side by side and their replies can arrive in any
        // order; requestId tells them apart.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseHttpResponse response;
                try {
                    response = request.createResponse();
                    // A false from parse becomes an exception, so it takes the same error path as
                    // a network failure.
                    if (!response.parse(get(request.getAbsoluteURI()))) {
                        throw new IOException("unreadable reply");
                    }
                } catch (Exception e) {
                    // With no state receiver, a failure is dropped and the response receiver is
                    // never called.
                    if (stateReceiver != null) {
                        stateReceiver.onNetError(request, request.requestId, new ErrorResponse());
                    }
                    return;
                }
                // Called outside the try, so an exception thrown by the receiver is not reported
                // as a network error; it ends the worker thread instead.
                receiver.onResponse(response, request, request.requestId);
            }
        }).start();
    }

    private static String get(String uri) throws IOException {
        // try-with-resources closes the OkHttp Response and frees its connection on both the error
        // path and the success path.
        try (Response response = client.newCall(new Request.Builder().url(uri).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // string() reads the whole body into memory, decoding it with the charset in
            // Content-Type, or UTF-8 when none is given.
            return response.body().string();
        }
    }
}
