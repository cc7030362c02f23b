/*
 * Concrete web page screen that binds the base WebView behaviour to its own presenter, model and
 * binding types and reports its name.
 */
package com.dalbera.lib.fragment.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalbera.lib.model.settings.WebViewFragmentModel;
import com.dalbera.lib.presenter.settings.WebViewFragmentPresenter;
import app.launcher.ActivityLauncher;

import ken.android.binding.WebViewFragmentBinding;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends WebViewBaseFragment<WebViewFragmentPresenter, WebViewFragmentBinding> implements WebViewFragmentModel {

    /**
     * 启动WebView页面
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        // Same extras as the base launcher, but this opens WebViewFragment, so a null or empty
        // title still gives has_title false.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.startWithIntent(context, WebViewFragment.class, title, intent);
    }

    @Override
    public String getName() {
        return "WebViewFragment";
    }
}
