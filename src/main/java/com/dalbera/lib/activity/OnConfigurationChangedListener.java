package com.dalbera.lib.activity;

import android.content.res.Configuration;

/**
 * Told by {@link BaseActivity} when its configuration changes (for example the screen turns).
 */
public interface OnConfigurationChangedListener {

    void onConfigurationChanged(Configuration newConfig);
}
