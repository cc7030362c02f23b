/*
 * Exposes a single JavaScript entry point to a WebView and routes each call to a handler module by
 * action code. The constructor registers each handler keyed by its enum constant name; the fluent
 * setters then store the context, WebView and fragment, and init copies them into every registered
 * module, so init must follow the setters or modules keep null references. gotoAction parses the
 * page's JSON into an action, looks up the module and returns whatever it produces. onDestroy lets
 * each module release its listeners.
 */
package com.dalbera.lib.js;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.module.checkGameInfoStatus;
import com.dalbera.lib.js.module.closeWindow;
import com.dalbera.lib.js.module.copyAndInvite;
import com.dalbera.lib.js.module.formatReplyTime;
import com.dalbera.lib.js.module.getBaseUrl;
import com.dalbera.lib.js.module.goHome;
import com.dalbera.lib.js.module.gotoDownload;
import com.dalbera.lib.js.module.gotoScheme;
import com.dalbera.lib.js.module.payResult;
import com.dalbera.lib.js.module.shareInfo;

import app.fragment3.BaseWebFragment;
import app.json.JsonParser;

import java.util.HashMap;

public class PlaymodsJs {

    public Context mContext;

    public WebView mWebView;

    public BaseWebFragment mWebViewBaseFragment;

    /**
     * Keys are enum constant names, which are the action codes the page must send.
     */
    public HashMap<String, BaseModule> mModuleHashMap = new HashMap<String, BaseModule>();

    public PlaymodsJs init() {
        try {
            for (BaseModule module : this.mModuleHashMap.values()) {
                module.setContext(this.mContext);
                module.setWebView(this.mWebView);
                module.setWebViewBaseFragment(this.mWebViewBaseFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void addBaseModule(BaseModule module) {
        // A later module with the same name replaces the earlier one.
        this.mModuleHashMap.put(module.getName().name(), module);
    }

    public PlaymodsJs() {
        // Constructing these handlers has side effects: checkGameInfoStatus registers itself as a
        // listener in its constructor.
        addBaseModule(new gotoScheme());
        addBaseModule(new gotoDownload());
        addBaseModule(new checkGameInfoStatus());
        addBaseModule(new shareInfo());
        addBaseModule(new payResult());
        addBaseModule(new formatReplyTime());
        addBaseModule(new getBaseUrl());
        addBaseModule(new copyAndInvite());
        addBaseModule(new closeWindow());
        addBaseModule(new goHome());
    }

    public PlaymodsJs setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public PlaymodsJs setWebView(WebView webView) {
        this.mWebView = webView;
        return this;
    }

    public PlaymodsJs setWebViewBaseFragment(BaseWebFragment webViewBaseFragment) {
        this.mWebViewBaseFragment = webViewBaseFragment;
        return this;
    }

    @JavascriptInterface
    public String gotoAction(String json) {
        // A null parse result or an unknown code returns null to the page instead of dispatching.
        JsActionBean action = (JsActionBean) JsonParser.getInstance().fromJson(json, JsActionBean.class);
        if (action == null) {
            return (null);
        }
        BaseModule module = this.mModuleHashMap.get(action.code);
        if (module == null) {
            return (null);
        }
        return (module.invoke(action.data, action.sync, action.needReturn));
    }

    @JavascriptInterface
    public void loadUrl(String url, String title) {
        LibApplication.instance.openH5Page(mContext, url, title);
    }

    public void onDestroy() {
        try {
            for (BaseModule module : mModuleHashMap.values()) {
                module.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
