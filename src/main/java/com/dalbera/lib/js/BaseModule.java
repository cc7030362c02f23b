/*
 * Base for each web-page bridge action: subclasses name their action and handle its JSON payload,
 * while this class holds the context, WebView and fragment that the dispatcher injects. Results go
 * back to the page by wrapping the data in a code/data JSON envelope and passing that text to a
 * global JavaScript callback.
 */
package com.dalbera.lib.js;

import android.content.Context;
import android.webkit.WebView;

import app.crypto.Logger;
import app.fragment3.BaseWebFragment;
import app.json.JsonParser;

public abstract class BaseModule {

    public Context mContext;

    public WebView mWebView;

    public BaseWebFragment mWebViewBaseFragment;

    public abstract PlaymodsJsEnum getName();

    /**
     * Receives the action's data string; the returned string goes straight back to the page, and
     * null means nothing to return.
     */
    public abstract String invoke(String json, boolean sync, boolean needReturn);

    public void evaluateJavascript(Object data) {
        // Escape for a single-quoted JS string literal.
        String callBackJs = String.format("javascript:window.playmodws_callback('%s');",
                packedData(data).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\""));

        Logger.log("js",callBackJs);

        // Nothing is sent until setWebView has been called.
        if (mWebView != null) {
            mWebView.evaluateJavascript(callBackJs, null);
        }
    }

    public String packedData(Object data) {
        JsActionBean jsActionBean = new JsActionBean();
        jsActionBean.code = getName().name();
        // String data is stored as-is rather than JSON-encoded a second time; any other object is
        // serialized into the data field.
        if (data instanceof String) {
            jsActionBean.data = data.toString();
        } else {
            jsActionBean.data = JsonParser.getInstance().toJson(data);
        }
        return JsonParser.getInstance().toJson(jsActionBean);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public void setWebViewBaseFragment(BaseWebFragment webViewBaseFragment) {
        this.mWebViewBaseFragment = webViewBaseFragment;
    }

    public void onDestroy() {
    }
}
