package com.telnonix.kaoyan.education.frame.network;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpRequest;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.frame.protocol.ErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the app's protocol requests: a GET of the request's absolute URI on a worker thread,
 * the reply read by the request's response class. When the system property kaoyan.server is
 * set, every request goes to that server, keeping its path and query.
 */
public class ClientSession {

    private static final ClientSession instance = new ClientSession();

    public static ClientSession Instace() {
        return instance;
    }

    /** The third argument is not used: every caller passes null. */
    public void asynGetResponse(final BaseHttpRequest request, final IResponseReceiver receiver,
                                Object unused, final INetStateReceiver stateReceiver) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseHttpResponse response;
                try {
                    response = request.createResponse();
                    if (!response.parse(get(request.getAbsoluteURI()))) {
                        throw new IOException("unreadable reply");
                    }
                } catch (Exception e) {
                    if (stateReceiver != null) {
                        stateReceiver.onNetError(request, request.requestId, new ErrorResponse());
                    }
                    return;
                }
                receiver.onResponse(response, request, request.requestId);
            }
        }).start();
    }

    private static String get(String uri) throws IOException {
        URL url = new URL(uri);
        String server = System.getProperty("kaoyan.server");
        if (server != null && !server.isEmpty()) {
            url = new URL(new URL(server), url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
