/*
 * Application base class that installs AndroidX MultiDex right after the base context is attached,
 * before onCreate runs.
 */
package com.dalbera.lib.multidex;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MultiDexApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
