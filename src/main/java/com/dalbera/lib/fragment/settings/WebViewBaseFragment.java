/*
 * Base screen that hosts a CustomWebView. initView configures the settings, the logging WebView
 * and Chrome clients and a JavaScript bridge. initData loads the presenter's URL, back presses
 * walk the page history before closing the host, and onDestroy tears the view down. Subclasses
 * supply the presenter and binding types and may adjust settings through SetSettings. A loading
 * layout is shown from view setup until a page finishes loading.
 */
package com.dalbera.lib.fragment.settings;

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

import com.dalbera.android.widget.CustomWebView;
import net.playmods.R;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.js.JsBridge;
import com.dalbera.lib.model.settings.WebViewModel;
import com.dalbera.lib.presenter.settings.WebViewPresenter;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.LogUtils;

import ken.android.binding.WebViewBinding;

/**
 * Description: 自带后退功能的WebView
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewBaseFragment<Presenter extends WebViewPresenter, VB extends WebViewBinding> extends TitleNewFragment<Presenter, VB> implements WebViewModel {

    /**
     * 启动WebView页面
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        // The extras are url, flag (always true) and has_title, which is true only for a non-empty
        // title; a null or empty title launches with has_title false.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.startWithIntent(context, WebViewBaseFragment.class, title, intent);
    }

    /**
     * Set in initView. loadUrl and evaluateJavascript use it without a check, so they must not run
     * before initView.
     */
    public CustomWebView mCustomWebView;

    public WebSettings mWebSettings;

    public void loadUrl(String url) {
        mCustomWebView.loadUrl(url);
    }

    @Override
    public int getLoadingViewId() {
        return R.id.layout_webview;
    }

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        mCustomWebView = (CustomWebView) mContentView.findViewById(R.id.layout_webview);
        mCustomWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //获取WebSettings对象
        mWebSettings = mCustomWebView.getSettings();
        //No page reads local files, so file access stays off
        mWebSettings.setAllowContentAccess(true);
        // File access is off, and file-URL access is also turned off on Jelly Bean and above,
        // where those two setters exist.
        mWebSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        //启用应用缓存
        mWebSettings.setAppCacheEnabled(true);
        //设置是否自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);

        //不阻止加载网络图片和网络资源
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setBlockNetworkLoads(false);
        //支持DOM Storage
        mWebSettings.setDomStorageEnabled(true);
        // JavaScript must be on for pages to reach the bridge object added at the end of initView.
        mWebSettings.setJavaScriptEnabled(true);

        //是否支持JavaScript弹出窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //以概览模式加载页面
        mWebSettings.setLoadWithOverviewMode(true);
        //设置页面自适应大小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        // The subclass hook runs after the defaults above, so it can override them, but the
        // single-column layout set next replaces any layout the hook chooses.
        SetSettings(mWebSettings);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Loading is shown before the clients are attached; onPageFinished is the only place here
        // that hides it.
        showLoading();

        mCustomWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtils.log(getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.log(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingLayout();
                LogUtils.log(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.log(getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default handling, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        mCustomWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.log(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                LogUtils.log(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.log(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                LogUtils.log(getClass(), "onShowCustomView");
            }
        });
        JsBridge bridge = new JsBridge();
        // Exposes the bridge object created for this context to page scripts under the given name,
        // so pages loaded here can reach it from JavaScript.
        mCustomWebView.addJavascriptInterface(bridge.createInterface(mContext), "playmods");
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    /**
     * Empty by default; called once from initView, after the default settings are applied.
     */
    public void SetSettings(WebSettings settings) {
    }

    @Override
    public void initData() {
        super.initData();
        // Loads only after initView has created the WebView; the URL comes from the presenter.
        if (mViewBinding != null && mCustomWebView != null) {
            mCustomWebView.loadUrl(mIPresenterImp.getUrl());
        }
    }

    public void startLoop() {

    }

    public void stopLoop() {

    }

    public void addSpeed() {

    }

    public void subSpeed() {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the WebView stepped back in its history; otherwise it finishes the
        // host activity and returns false.
        if (mViewBinding != null && mCustomWebView != null && mCustomWebView.canGoBack()) {
            mCustomWebView.goBack();
        }
        else {
            mContext.finish();
            return false;
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void evaluateJavascript(String url, ValueCallback callback) {
        try {
            // Below KitKat the string is passed to loadUrl instead, and the callback is never
            // called. Any exception is printed and swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mCustomWebView.evaluateJavascript(url, callback);
            }
            else {
                mCustomWebView.loadUrl(url);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after the superclass onDestroy, and only if the WebView was created. Views
        // are removed, loading is stopped and the WebView is destroyed, after which it must not be
        // used.
        if (mViewBinding != null && mCustomWebView != null) {
            mCustomWebView.loadUrl("");
            mCustomWebView.removeAllViews();
            mCustomWebView.stopLoading();
            mCustomWebView.destroy();
        }
    }
}
