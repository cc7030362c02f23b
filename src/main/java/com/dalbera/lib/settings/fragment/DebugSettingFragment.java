/*
 * Debug settings screen that shows and changes several runtime switches: the log flag, the proxy
 * flag, the connectivity check URL and the push message environment. It also has buttons for an
 * update check and for opening the host switch screen. initView wires one listener per view, each
 * holding this fragment, and each toggle listener calls the matching show method after writing its
 * setting. The show methods read ProxySettings or ConfigManager on every call rather than caching,
 * so labels follow the stored state.
 */
package com.dalbera.lib.settings.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import core.modules.lib.settings.ProxySettings;
import app.config.manager.ConfigManager;
import app.core.SettingConfigHelper;
import app.paging.BasePresenter;
import app.launcher.ActivityLauncher;
import app.crypto.Logger;

import generated.ui.binding.FragmentDebugSettingBinding;

public class DebugSettingFragment extends TitleNewFragment<BasePresenter, FragmentDebugSettingBinding>
{
    
    /**
     * Package-private, like the other show methods, so the click listeners in this package can
     * redraw a label after changing its setting.
     */
    final void showCheckUrl()
    {
        mViewBinding.checkUrl.setText("当前检测地址：" + ProxySettings.getInstance().getCheckUrl());
    }
    
    final void showLogStatus()
    {
        if ( ProxySettings.getInstance().isLogEnabled() )
        {
            mViewBinding.logSwitch.setText("当前日志开关状态：开");
        }
        else
        {
            mViewBinding.logSwitch.setText("当前日志开关状态：关");
        }
    }
    
    final void showMsgEnv()
    {
        mViewBinding.msgEnv.setText("推送环境：" + ConfigManager.getInstance().getMsgEnv());
    }
    
    final void showProxyStatus()
    {
        if ( ProxySettings.getInstance().isProxyEnabled() )
        {
            mViewBinding.proxySwitch.setText("当前代理开关状态：开");
        }
        else
        {
            mViewBinding.proxySwitch.setText("当前代理开关状态：关");
        }
    }
    
    /**
     * Opens this fragment inside an activity through ActivityLauncher, with the given screen
     * title.
     */
    public static void startDebugSettingActivity( Context context )
    {
        ActivityLauncher.start(context , DebugSettingFragment.class , "环境设置");
    }
    
    @Override
    public void initView( View rootView , LayoutInflater inflater )
    {
        super.initView(rootView , inflater);
        // Each label is drawn right after its listener is attached, so it shows the stored value
        // before the first click.
        mViewBinding.logSwitch.setOnClickListener(new LogSwitchListener(this));
        showLogStatus();
        mViewBinding.proxySwitch.setOnClickListener(new ProxySwitchListener(this));
        showProxyStatus();
        mViewBinding.checkUrl.setOnClickListener(new CheckUrlListener(this));
        showCheckUrl();
        mViewBinding.checkUpdate.setOnClickListener(new UpdateCheckListener(this));
        mViewBinding.msgEnv.setOnClickListener(new MsgEnvListener(this));
        showMsgEnv();
        mViewBinding.changeIp.setOnClickListener(new IpChangeListener(this));
        // Channel and android id are shown read-only with no listener, and the id is also written
        // to the debug log.
        Logger.debug("SettingConfigHelper.getIns().getAndroidId()" , SettingConfigHelper.getInstance().getConfig().androidId);
        mViewBinding.channel.setText(String.format("当前渠道：%s" , LibApplication.instance.getChannel()));
        mViewBinding.androidId.setText(String.format("AndroidId：%s" , SettingConfigHelper.getInstance().getConfig().androidId));
    }
    
    @Override
    public String getName()
    {
        return "DebugSettingFragment";
    }
}
