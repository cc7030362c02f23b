package com.dalbera.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.FCMApp;

import app.launcher.ActivityLauncher;

/**
 * Landing of a tapped push message. It hands the message's data to FCMApp, which keeps it until
 * the main screen is up, and then brings that screen up (or, when it already is, opens the
 * message at once).
 */
public class WelcomeActivity extends Activity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtras(extras);
        ActivityLauncher.startIntent(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        FCMApp.getInstance().handleNotification(this, extras != null ? extras : new Bundle());
        if (DalberaApplication.instance.isMainLaunched()) {
            // Opens the kept message from the application context.
            LibApplication.instance.handlePushNotification(getApplicationContext(), new Bundle());
        } else {
            startActivity(new Intent(this, LibApplication.instance.getMainClass()));
        }
        finish();
    }
}
