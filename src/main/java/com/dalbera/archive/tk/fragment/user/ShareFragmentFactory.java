/*
 * Builds the share tab's fragment for the user main page, with its title turned off and a click
 * listener that sends the user to the upload tab.
 */
package com.dalbera.archive.tk.fragment.user;

import android.os.Bundle;

import com.dalbera.lib.fragment.BaseFragment;

import app.core.lib.listener.FragmentFactory;

public class ShareFragmentFactory implements FragmentFactory {

    public final TkArchiveUserMainFragment fragment;

    public ShareFragmentFactory(TkArchiveUserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseFragment create() {
        TkArchiveUserShareFragment tkArchiveUserShareFragment = new TkArchiveUserShareFragment();
        Bundle bundle = new Bundle();
        // The same has_title flag set to false is given to every tab fragment the main page
        // creates.
        bundle.putBoolean("has_title", false);
        tkArchiveUserShareFragment.setArguments(bundle);
        tkArchiveUserShareFragment.setOnShareClickListener(new ShareClickListener(this));
        return tkArchiveUserShareFragment;
    }
}
