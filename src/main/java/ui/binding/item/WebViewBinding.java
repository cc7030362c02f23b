/*
 * Wraps the web page screen. inflate goes through the inherited layout helper, and bind takes the
 * root as the frame and finds the web view inside it. getView hands back that frame.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalbera.android.widget.CustomWebView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_web_view: the page's web view.
 */
public final class WebViewBinding extends FragmentBinding {
    public FrameLayout rootLayout;
    public CustomWebView webView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public WebViewBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The layout's root must be a FrameLayout, or this cast throws a ClassCastException. A
        // null view and root pass the cast but then fail on the lookup below.
        rootLayout = (FrameLayout) view;
        webView = rootLayout.findViewById(R.id.layout_webview);
        return this;
    }

    @Override
    public WebViewBinding inflate(LayoutInflater inflater) {
        return (WebViewBinding) inflate(inflater, R.layout.fragment_web_view);
    }
}
