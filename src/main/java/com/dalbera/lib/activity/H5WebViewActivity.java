/*
 * Shows a web page in a WebView under a title bar, with a loading indicator and a
 * confirm-before-leaving dialog. start packs the URL and title into the Intent extras. onCreate
 * reads them back under the same keys, fills the title, configures the WebView, shows the loading
 * view and loads the URL. The page-finished callback hides the loading view. The left title-bar
 * icon always asks before closing, while the system back key first walks back through WebView
 * history and asks only when none is left.
 */
package com.dalbera.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalbera.android.widget.CustomWebView;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.loading.LoadingView;

import app.callback.ItemClickListener;
import app.dialog.NoticeDialog;
import app.dialog.BaseDialog;
import app.crypto.Logger;

public class H5WebViewActivity extends AppCompatActivity {

    /**
     * Static entry so BackClickListener, a separate class, can reach the private showLeaveDialog;
     * the activity passed in must be non-null and created, since the dialog is built on it.
     */
    public static void promptLeave(H5WebViewActivity activity) {
        // showLeaveDialog
        activity.showLeaveDialog();
    }

    /**
     * Set in onCreate and null before it, which is why hideLoading, showLoading, onBackPressed and
     * onDestroy test for null.
     */
    public CustomWebView webView;
    public WebSettings webSettings;
    public TextView titleView;
    public LoadingView loadingView;

    public String url;
    public String title;

    /**
     * Dialog texts come from LibApplication.instance resources, so the application must already be
     * created. Yes dismisses the dialog and then finishes the activity; No only dismisses it and
     * leaves the page as it was.
     */
    private void showLeaveDialog() {
        new NoticeDialog.Builder(this)
                .setTitle(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title))
                .setMessage(LibApplication.instance.getResources().getString(R.string.playmods_text_leave_mini_game))
                .setPositiveText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_yes))
                .setNegativeText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_no))
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, BaseDialog holder) {
                        holder.dismiss();
                        // close
                        finish();
                    }
                })
                .setNegativeListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, BaseDialog holder) {
                        holder.dismiss();
                    }
                })
                .show();
    }

    /**
     * The keys url and f_title must stay in step with the ones onCreate reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("f_title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void hideLoading(){
        // Any exception from changing visibility is swallowed, so a failure here never breaks out
        // of the page callbacks that call it.
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public void showLoading(){
        try {
            if(loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, back twice returns to the first page, and only a
        // third back, with no history left, opens the leave dialog.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            showLeaveDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_h5_webview);

        // Extras are null when the activity is started without them; url and title then stay null,
        // and setText(null) leaves the title empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("f_title");
        }

        View leftIcon = findViewById(R.id.actionbar_h5_title_layout_left_icon);
        // This icon only prompts and never walks WebView history, unlike onBackPressed.
        leftIcon.setOnClickListener(new BackClickListener(this));
        titleView = (TextView) findViewById(R.id.actionbar_h5_title_layout_title);
        titleView.setText(title);

        loadingView = (LoadingView) findViewById(R.id.layout_loading_img);
        webView = (CustomWebView) findViewById(R.id.layout_webview);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSettings = webView.getSettings();

        // If `true`, the WebView should be able to load content URLs
        webSettings.setAllowContentAccess(true);

        // If `true`, the WebView can use file URLs for access file system
        webSettings.setAllowFileAccess(true);

        // if API >= 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // If `true`, JavaScript running in file URL context can access content from other file URLs
            webSettings.setAllowFileAccessFromFileURLs(false);

            // If `true`, JavaScript running in file URL context can access content from any origin
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Sets whether the WebView should load image resources
        webSettings.setLoadsImagesAutomatically(true);

        // Sets whether the WebView should not load image resources from the network
        webSettings.setBlockNetworkImage(false);

        // Sets whether the WebView should block network loads.
        webSettings.setBlockNetworkLoads(false);

        // Lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // Sets whether JavaScript should be enabled.
        webSettings.setJavaScriptEnabled(true);

        // Sets whether JavaScript can open windows automatically.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);

        // Sets whether the WebView loads pages in overview mode, that is,
        // zooms out the content to fit on screen by width.
        webSettings.setLoadWithOverviewMode(true);

        // Sets whether the WebView should enable support for the "viewport"
        // HTML meta tag or should use a wide viewport.
        webSettings.setUseWideViewPort(true);

        // Overrides the way the cache is used.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Shown once before the first load; onPageFinished below is what hides it.
        showLoading();

        webView.setWebViewClient(new WebViewClient() {

            // Returning the base result, false, lets the WebView load the link itself instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // The String overload serves WebView versions before API 24, which never call the
            // WebResourceRequest overload; it keeps the same behavior.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // getClass() here is the anonymous client class, not the activity, so that class
                // is what Logger receives.
                Logger.log(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.log(getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also runs after later navigations; since showLoading is called only in onCreate,
                // the view is not shown again for them.
                hideLoading();
                Logger.log(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only logs; the loading view is not touched here and no error page is shown.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.log(getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Logger.log(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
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

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                Logger.log(getClass(), "onShowCustomView");
            }

        });

        // Runs after both clients are set, so callbacks for the first page already reach them.
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Clears the page, drops child views, stops any load and frees the WebView; webView still
        // points at the destroyed object, so nothing may use it afterwards.
        super.onDestroy();
        if (webView != null) {
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
        }
    }
}
