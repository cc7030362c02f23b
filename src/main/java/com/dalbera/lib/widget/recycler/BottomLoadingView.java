package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.playmods.R;

/**
 * The "loading more" row added as the footer of a paged list (layout_bottom_view). It shows one of
 * three states: loading the next page (spinner and text), load failed (text only, a tap retries
 * through the click listener the list sets) or a fixed message such as "no more" (text only).
 */
public class BottomLoadingView extends LinearLayout {

    public ProgressBar progressView;
    public TextView messageView;
    /**
     * True while a fixed message from setShowNone is shown.
     */
    public boolean showNone;

    public BottomLoadingView(Context context) {
        super(context);
    }

    public BottomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView = findViewById(R.id.bottom_loading_progress);
        messageView = findViewById(R.id.bottom_loading_text);
        showLoading(true);
    }

    /**
     * true: the last page request failed, a tap asks again; false: back to the loading state.
     */
    public void setShowLoadFail(boolean loadFail) {
        if (loadFail) {
            setMessage(getResources().getString(R.string.playmods_text_load_failed_tap_to_retry), false);
        } else {
            showLoading(true);
        }
    }

    /**
     * Shows or hides the spinner; showing it also puts back the loading text.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            setMessage(getResources().getString(R.string.playmods_text_loading_more), true);
        } else {
            setProgressVisible(false);
        }
    }

    public void setMessage(CharSequence message, boolean loading) {
        showNone = false;
        messageView.setText(message);
        setProgressVisible(loading);
    }

    /**
     * Replaces the text only; the spinner stays as it is.
     */
    public void setText(CharSequence text) {
        messageView.setText(text);
    }

    /**
     * Shows a fixed message without spinner, for a list that has no further page.
     */
    public void setShowNone(int stringRes) {
        setMessage(getResources().getString(stringRes), false);
        showNone = true;
    }

    public boolean isShowNone() {
        return showNone;
    }

    private void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
