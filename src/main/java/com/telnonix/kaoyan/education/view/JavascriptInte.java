/*
 * Bridges a WebView page's JavaScript to native code: each @JavascriptInterface method forwards
 * its JSON string and method type unchanged to the one registered JavascriptCallback.
 * setJavascriptCallback has to run before the page calls in, since with no callback every call
 * throws NullPointerException.
 */
package com.telnonix.kaoyan.education.view;

import android.webkit.JavascriptInterface;

/**
 * The object a web page calls as "android": it hands each call to the screen's callback.
 */
public class JavascriptInte {

    public interface JavascriptCallback {
        void gestaltOrCompletion(String jsonData, int methodtype);

        void getAssemble(String jsonData, int methodtype);

        void backClassDetail(String jsonData, int methodtype);
    }

    private JavascriptCallback callback;

    public void setJavascriptCallback(JavascriptCallback callback) {
        this.callback = callback;
    }

    /**
     * WebView calls these methods on a background thread of its own, not the main thread, so the
     * callback must post any view work.
     */
    @JavascriptInterface
    public void gestaltOrCompletion(String jsonData, int methodtype) {
        callback.gestaltOrCompletion(jsonData, methodtype);
    }

    @JavascriptInterface
    public void getAssemble(String jsonData, int methodtype) {
        callback.getAssemble(jsonData, methodtype);
    }

    @JavascriptInterface
    public void backClassDetail(String jsonData, int methodtype) {
        callback.backClassDetail(jsonData, methodtype);
    }
}
