/*
 * Handles clicks on the loading overlay's message text: after a load failure it reloads data,
 * otherwise it calls onNoDataClick.
 */
package com.dalbera.lib.fragment;

import android.view.View;

public class RetryClickListener implements View.OnClickListener
{
    private final TitleFragment fragment;

    public RetryClickListener(TitleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoadFail) {
            fragment.reLoadData();
        } else {
            fragment.onNoDataClick();
        }
    }
}
