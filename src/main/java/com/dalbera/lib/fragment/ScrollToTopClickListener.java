/*
 * Forwards clicks on the toolbar title to the owning fragment's scrollToTop, so tapping the title
 * scrolls the content up.
 */
package com.dalbera.lib.fragment;

import android.view.View;

public class ScrollToTopClickListener implements View.OnClickListener
{
    private final TitleFragment fragment;

    public ScrollToTopClickListener(TitleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.scrollToTop();
    }
}
