/*
 * Click handler for the share page that reaches the main fragment through the factory that built
 * the page and switches it to the upload tab.
 */
package com.dalbera.archive.tk.fragment.user;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final ShareFragmentFactory factory;

    public ShareClickListener(ShareFragmentFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onClick(View v) {
        factory.fragment.gotoUserUploadArchive();
    }
}
