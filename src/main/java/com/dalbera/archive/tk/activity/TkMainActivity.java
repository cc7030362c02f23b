package com.dalbera.archive.tk.activity;

import android.content.Context;
import android.content.Intent;

import com.dalbera.archive.tk.fragment.main.TkMainFragment;
import com.dalbera.lib.activity.BaseActivity;

import app.launcher.ActivityLauncher;

/**
 * Host of the in-game tool's main page (archives, map, items), which draws its own title bar.
 */
public class TkMainActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TkMainActivity.class);
        intent.putExtra(ActivityLauncher.EXTRA_HAS_TITLE, false);
        ActivityLauncher.startFragment(context, TkMainFragment.class, null, intent);
    }

    public static void startMainActivity(Context context) {
        start(context);
    }
}
