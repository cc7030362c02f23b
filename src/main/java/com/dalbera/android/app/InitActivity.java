package com.dalbera.android.app;

import android.os.Bundle;

import com.dalbera.android.fragment.invate.InitFragment;
import com.dalbera.lib.activity.BaseActivity;

import app.launcher.ActivityLauncher;

/**
 * The launch screen: hosts the splash page, without a title bar.
 */
public class InitActivity extends BaseActivity {

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Started from the launcher the intent names no page, so the splash page is shown.
     */
    @Override
    public Bundle getArguments(Bundle savedInstanceState) {
        Bundle arguments = super.getArguments(savedInstanceState);
        if (arguments == null) {
            arguments = new Bundle();
        }
        if (!arguments.containsKey(ActivityLauncher.EXTRA_FRAGMENT_CLASS)) {
            arguments.putString(ActivityLauncher.EXTRA_FRAGMENT_CLASS, InitFragment.class.getName());
        }
        return arguments;
    }
}
