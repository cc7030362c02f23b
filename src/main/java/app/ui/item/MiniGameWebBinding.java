/*
 * Pairs the mini game page's FrameLayout root with the web view inside it; bind casts both, taking
 * root when view is null, and inflate uses the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalbera.android.widget.CustomWebView;

import net.playmods.R;

/**
 * Binds fragment_mini_game_web (MiniGameWebViewFragment): the web view of the game
 * (layout_webview) filling the page.
 */
public class MiniGameWebBinding extends FragmentBinding {
    public FrameLayout rootLayout;
    public CustomWebView webView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MiniGameWebBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = (FrameLayout) view;
        // A missing layout_webview id gives null, which casts without error; a view of another
        // type throws ClassCastException.
        this.webView = (CustomWebView) view.findViewById(R.id.layout_webview);
        return this;
    }

    @Override
    public MiniGameWebBinding inflate(LayoutInflater inflater) {
        return (MiniGameWebBinding) inflate(inflater, R.layout.fragment_mini_game_web);
    }
}
