package com.dalbera.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;

import app.launcher.ActivityLauncher;

/**
 * Restarts the app from its launch screen: the task is cleared and the main class started anew.
 */
public class WakeupActivity extends Activity {

    public static void restart(Context context) {
        ActivityLauncher.startIntent(context, new Intent(context, WakeupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LibApplication.instance.getMainClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
