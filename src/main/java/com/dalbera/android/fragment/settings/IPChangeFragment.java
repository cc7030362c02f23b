/*
 * Lists IPBean host rows and lets the user add a host, toggle logging and the proxy, switch the
 * check URL and open the settings page. initView attaches one listener object per control; each
 * holds this fragment and calls its package-private show methods, which redraw labels from
 * ProxySettings. Picking a row stores its host in ProxySettings and then kills the app's process
 * one second later.
 */
package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.settings.IPItemHolder;
import com.dalbera.android.bean.settings.IPBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.modules.app.model.settings.IPChangeModel;
import core.modules.app.presenter.settings.IPChangePresenter;
import app.launcher.ActivityLauncher;
import core.modules.lib.settings.ProxySettings;
import app.crypto.HandlerUtils;

import generated.ui.binding.FragmentIpChangeBinding;

/**
 * describe: 切换IP
 */

public class IPChangeFragment extends RecycleNewFragment<IPChangePresenter, IPBean, FragmentIpChangeBinding> implements IPChangeModel {

    public static void startIPChangeActivity(Context context) {
        // Opens a screen hosting this fragment, titled with a fixed literal rather than a string
        // resource.
        ActivityLauncher.start(context, IPChangeFragment.class, "切换IP");
    }

    @Override
    public int getItemLayoutId(Context context, int i) {
        return R.layout.fragment_ip_item;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int i) {
        // Each row holder gets this fragment as its IPChangeModel, whose isMatch forwards to the
        // presenter.
        IPItemHolder holder = new IPItemHolder(view, this.mAdapter);
        holder.setIPChangeModel(this);
        return holder;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        mViewBinding.addButton.setOnClickListener(new AddHostClickListener(this));
        // Each label is drawn right after its listener is set, so it shows the stored
        // ProxySettings value from the start; the listeners redraw it after every tap.
        mViewBinding.logStatusText.setOnClickListener(new LogToggleClickListener(this));
        showLogStatus();
        mViewBinding.proxyStatusText.setOnClickListener(new ProxyToggleClickListener(this));
        showProxyStatus();
        mViewBinding.checkUrlText.setOnClickListener(new CheckUrlSwitchClickListener(this));
        showCheckUrl();
        mViewBinding.settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
    }

    @Override
    public boolean isMatch(String s) {
        return mIPresenterImp.isMatch(s);
    }

    @Override
    public void onItemClick(View view, int i, IPBean ipBean) {
        // The host is written before the delayed kill is posted on mHandler, with a 1000 ms delay.
        ProxySettings.getInstance().setHost(ipBean.host);
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                // Killing its own pid ends the whole app process, not only this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000L);
    }

    /**
     * Package-private so the toggle listeners in this package can redraw the label after each
     * change.
     */
    final void showLogStatus() {
        if (ProxySettings.getInstance().isLogEnabled()) {
            mViewBinding.logStatusText.setText("当前日志开关状态：开");
        } else {
            mViewBinding.logStatusText.setText("当前日志开关状态：关");
        }
    }

    /**
     * Redrawn by ProxyToggleClickListener after each toggle.
     */
    final void showProxyStatus() {
        if (ProxySettings.getInstance().isProxyEnabled()) {
            mViewBinding.proxyStatusText.setText("当前代理开关状态：开");
        } else {
            mViewBinding.proxyStatusText.setText("当前代理开关状态：关");
        }
    }

    final void showCheckUrl() {
        // The label is the stored check URL after a fixed prefix; CheckUrlSwitchClickListener
        // calls this after each switch.
        mViewBinding.checkUrlText.setText("当前检测地址：" + ProxySettings.getInstance().getCheckUrl());
    }

    @Override
    public String getName() {
        return "IPChangeFragment";
    }

}
