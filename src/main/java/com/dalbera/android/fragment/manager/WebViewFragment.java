/*
 * Hosts a WebView that loads a page and passes a few events between it and the app. The static
 * launcher opens a screen with the URL in the intent extras. initView configures the WebView and
 * installs clients that log page events and hide the loading view when a page finishes. initData
 * registers with UserManager and loads the presenter's URL. A login report of status 1 calls the
 * page's reloadPage script with the user id. Back steps through WebView history before finishing
 * the host activity, and onDestroy unregisters the listener before tearing the WebView down.
 */
package com.dalbera.android.fragment.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.dalbera.lib.fragment.base.TitleNewFragment;

import common.core.app.contract.user.LoginStatusCallback;
import common.core.app.presenter.web.WebPresenter;
import common.core.app.manager.user.UserManager;
import common.core.base.listener.AppStatusListener;
import app.launcher.ActivityLauncher;
import app.crypto.Logger;

import bindings.app.layout.WebViewBinding;

/**
 * 网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends TitleNewFragment<WebPresenter, WebViewBinding> implements
        LoginStatusCallback, AppStatusListener {

    public long mPreTime;

    public WebSettings mWebSettings;

    /**
     * 跳转WebView页面
     *
     * @param context 上下文
     * @param url     网页地址
     * @param title   标题
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        // 跳转到新的页面
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        // has_title is derived rather than passed in: a null or empty title gives false.
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.launch(context, WebViewFragment.class, title, intent);
    }


    @Override
    public void initData() {
        super.initData();
        // This registration is undone in onDestroy, and until then every login report from
        // UserManager reaches loginStatus.
        UserManager.getInstance().addListener(this);
        // The URL comes from the presenter, not from this method's callers, and the null checks
        // skip loading when the binding or its view is absent.
        if (mViewBinding != null && mViewBinding.webView != null) {
            mViewBinding.webView.loadUrl(mIPresenterImp.getUrl());
        }
    }

    @Override
    public String getName() {
        return "WebViewFragment";
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);

        // The software layer type makes this view render without hardware acceleration.
        mViewBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mWebSettings = mViewBinding.webView.getSettings();
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccess(true);
        // These two setters exist only from API 16, hence the guard. They stop file-scheme pages
        // from reading other file URLs or any other origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setBlockNetworkLoads(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        // This subclass hook runs after the defaults above, so an override may change any of them.
        // The layout algorithm set on the next line would replace an override's own choice of that
        // one setting.
        SetSettings(mWebSettings);

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

        // The loading view shown here is hidden again in onPageFinished.
        showLoading();
        mViewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.debug(this.getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingLayout();
                Logger.debug(this.getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(this.getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(this.getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This defers to the default, so links open inside this WebView instead of being
                // handed elsewhere.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                Logger.debug(this.getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Logger.debug(this.getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Logger.debug(this.getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                Logger.debug(this.getClass(), "onShowCustomView");
            }

        });
    }

    public void SetSettings(WebSettings settings) {
    }

    public void loadUrl(String url) {
        mViewBinding.webView.loadUrl(url);
    }

    @RequiresApi(19)
    public void evaluateJavascript(String js, ValueCallback callback) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mViewBinding.webView.evaluateJavascript(js, callback);
            } else {
                mViewBinding.webView.loadUrl(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLoop() {

    }

    public void startLoop() {

    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    public void addSpeed() {

    }

    public void subSpeed() {

    }

    @Override
    public void loginStatus(int status) {
        // Only status 1 reacts, and any other value is ignored. With a user id of 42 the script
        // sent is javascript:reloadPage("42"), and its return value is dropped by the empty
        // callback.
        if (1 == status) {
            evaluateJavascript(String.format("javascript:reloadPage(\"%s\")", UserManager.getInstance().getUserId()), new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the WebView has history. Otherwise the host
        // activity is finished and false is returned.
        if (mViewBinding != null && mViewBinding.webView != null && mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
            return true;
        } else {
            mContext.finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed first so no later login report calls into a destroyed WebView.
        // destroy comes last because the view must not be used after it.
        UserManager.getInstance().removeListener(this);
        if (mViewBinding != null && mViewBinding.webView != null) {
            mViewBinding.webView.loadUrl("");
            mViewBinding.webView.removeAllViews();
            mViewBinding.webView.stopLoading();
            mViewBinding.webView.destroy();
        }
    }
}
