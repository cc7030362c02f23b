/*
 * Click handler that delegates to the list fragment's checkStorageAndShow, rerunning its storage
 * check.
 */
package com.dalbera.lib.splits.fragment;

import android.view.View;

public class StorageCheckClickListener implements View.OnClickListener {

    private final XApkFileListFragment fragment;

    public StorageCheckClickListener(XApkFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkStorageAndShow();
    }
}
