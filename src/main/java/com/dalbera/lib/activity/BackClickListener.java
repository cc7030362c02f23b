/*
 * Click listener that sends each click to H5WebViewActivity.promptLeave, so the page's left
 * title-bar icon always asks before closing.
 */
package com.dalbera.lib.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    private final H5WebViewActivity activity;

    public BackClickListener(H5WebViewActivity activity) {
        this.activity = activity;
    }

    private void onBackClick(View v) {
        H5WebViewActivity.promptLeave(activity);
    }

    @Override
    public void onClick(View v) {
        onBackClick(v);
    }
}
