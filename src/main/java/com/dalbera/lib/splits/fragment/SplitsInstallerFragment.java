/*
 * Hidden relay fragment that launches an Intent passed in through its arguments and closes
 * straight away. startSplitsInstallerFragment wraps the target intent under TARGET_INTENT and
 * hosts the fragment in TransparentActivity. initData unwraps it and calls startActivityForResult
 * with REQUEST_CODE.
 */
package com.dalbera.lib.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.splits.databinding.FragmentSplitsInstallerBinding;

import app.launcher.ActivityLauncher;
import common.lib.core.view.LoadingView;
import app.paging.BasePresenter;

public class SplitsInstallerFragment extends TitleNewFragment<BasePresenter<LoadingView>, FragmentSplitsInstallerBinding> {

    public static final int REQUEST_CODE = 340;
    public static final String TARGET_INTENT = "target_intent";

    public static void startSplitsInstallerFragment(Context context, Intent intent) {
        Intent intent1 = new Intent();
        intent1.putExtra(TARGET_INTENT, intent);
        intent1.setClass(context, TransparentActivity.class);
        ActivityLauncher.startFragment(context, SplitsInstallerFragment.class, intent1);
    }

    @Override
    public void initData() {
        super.initData();
        // With no arguments there is nothing to launch, so the hosting context is finished
        // directly.
        if(getArguments() == null) {
            mContext.finish();
            return;
        }
        Intent intent = (Intent) getArguments().get(TARGET_INTENT);
        if (intent == null) {
            finish();
            return;
        }
        // The fragment finishes right after launching and handles no result itself.
        startActivityForResult(intent, REQUEST_CODE);
        finish();
    }

    @Override
    public String getName() {
        return "SplitsInstallerFragment";
    }
}
