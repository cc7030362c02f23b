/*
 * Hosts a CustomWebView inside a binding fragment and sets up its settings, its navigation and
 * logging clients and a JavaScript bridge. onViewCreatedSetup finds the view, applies default
 * settings, lets subclasses adjust them through configureSettings, and shows loading until
 * onPageFinished hides it. loadInitialUrl loads the presenter's current page, back presses walk
 * the web history before finishing the activity, and onDestroy tears down the view and then the
 * bridge. Subclasses decide which URLs not to load through shouldInterceptUrl and can override the
 * empty hook methods.
 */
package app.fragment3;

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
import com.dalbera.lib.js.PlaymodsJs;
import com.dalbera.lib.js.bean.PayResultJsBean;

import app.crypto.FileUtils;
import app.crypto.Logger;
import app.fragment2.binding.BaseBindingFragment;
import app.launcher.ActivityLauncher;
import app.paging.choice.ActionPresenter;
import app.presenter.choice.ChoiceActions;

import app.ui.item.FragmentBinding;

@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWebFragment<
        Presenter extends ActionPresenter, VB extends FragmentBinding
        > extends BaseBindingFragment<Presenter, VB> implements ChoiceActions {

    /**
     * Starts WebViewFragment through ActivityLauncher with the url and title; has_title is false
     * for a null or empty title.
     */
    public static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.start(context, WebViewFragment.class, title, intent);
    }

    public CustomWebView webView;
    public WebSettings webSettings;
    public PlaymodsJs jsBridge;

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history; only when there is nothing to go back to does it
        // finish the activity and return false.
        if (binding != null && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        activity.finish();
        return false;
    }

    @Override
    public int getWebViewId() {
        return R.id.layout_webview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads a blank URL, removes child views and stops loading before destroy, since the view
        // cannot be used after destroy; the bridge is released even when the view was never
        // created.
        if (null != binding && null != webView) {
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void evaluateScript(String script, ValueCallback<String> callback) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(script, callback);
            } else {
                webView.loadUrl(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean isWebBackEnabled() {
        return true;
    }

    @Override
    public void loadInitialUrl() {
        super.loadInitialUrl();
        if (binding != null && webView != null) {
            // The URL comes from the presenter, so the presenter must know its current page before
            // this runs.
            webView.loadUrl(presenter.getCurrentPage());
        }
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);

        webView = contentView.findViewById(R.id.layout_webview);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        // No page reads local files, so file access stays off.
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The hook runs after the defaults, so a subclass can change any of them except the layout
        // algorithm, which is set afterward and always ends up SINGLE_COLUMN.
        configureSettings(webSettings);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The loading indicator stays up until onPageFinished hides it.
        showLoading();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation of this overload hands the request URL to the String
                // overload below, so both paths reach the same scheme and intercept checks.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.log(getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.log(getClass(), "onReceivedError---errorCode:" + errorCode +
                        ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loading is hidden on each finished page, error pages included.
                hideLoading();
                Logger.log(getClass(), "onPageFinished:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links in the app's own scheme go to FileUtils.openUrl and are not loaded; then a
                // subclass can claim the URL; any other URL gets the default handling, which lets
                // the WebView load it.
                if (url.startsWith("playmods://")) {
                    FileUtils.getInstance().openUrl(url);
                    return true;
                } else if (shouldInterceptUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Logger.log(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                Logger.log(getClass(), "onShowCustomView");
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Logger.log(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.log(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // The bridge gets the activity, the web view and this fragment, and is then exposed to
        // page scripts under a fixed name; keeping it in jsBridge lets onDestroy release it.
        jsBridge = new PlaymodsJs() {
        }.setContext(activity)
                .setWebView(webView)
                .setWebViewBaseFragment(this)
                .init();
        webView.addJavascriptInterface(jsBridge, "playmods");
    }

    /**
     * Subclass hook: returning true stops the WebView from loading the URL.
     */
    public boolean shouldInterceptUrl(String url) {
        return false;
    }

    /**
     * Called after the default settings are applied and before the layout algorithm is set.
     */
    public void configureSettings(WebSettings webSettings) {}

    public void onJsMessage(String message) {}

    public void onPayResult(PayResultJsBean bean) {}

    public void onPageSetup() {}

    public void onWebReady() {}

    public void onWebInit() {}

    public void onWebDestroy() {}
}
