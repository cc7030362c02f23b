/*
 * Starts this fragment through ActivityLauncher with an intent carrying two launch extras and the
 * caller's login callback as a binder. Once its view is built, the fragment shows a loading dialog
 * with the dlg_goto_google_login text.
 */
package com.dalbera.plugin.login.google;

import net.playmods.R;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.fragment.TitleFragment;

import app.launcher.ActivityLauncher;
import common.module.plugin.login.google.GoogleLoginCallback;
import common.module.plugin.login.google.presenter.GoogleLoginPresenter;
import common.module.plugin.login.google.view.GoogleLoginView;

/**
 * 跳转至google登录窗口的后台Fragment
 */
public class GoogleLoginFragment extends TitleFragment<GoogleLoginPresenter>
        implements GoogleLoginView {

    public static void startGoogleLoginActivity(Context context,
                                                GoogleLoginCallback callback) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        // Only the callback's binder goes into the intent; the started side reaches the callback
        // through it.
        ActivityLauncher.putBinder(intent,
                callback.asBinder());
        ActivityLauncher.startFragment(context, GoogleLoginFragment.class, intent);
    }

    @Override
    public void initView(View parentView, LayoutInflater inflater) {
        super.initView(parentView, inflater);
        // Shown from initView, so the dialog appears as soon as the fragment view exists.
        showDlgLoading(R.string.dlg_goto_google_login);
    }

    @Override
    public String getName() {
        return "GoogleLoginFragment";
    }
}
