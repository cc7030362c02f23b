/*
 * Forwards a click on the search fragment's search button to that fragment's loadData, which
 * either runs the keyword search or clears the list when the input is empty.
 */
package com.dalbera.archive.tk.fragment.archive;

import android.view.View;

public class SearchButtonClickListener implements View.OnClickListener {
    public final TkArchiveSearchFragment fragment;

    public SearchButtonClickListener(TkArchiveSearchFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadData();
    }
}
