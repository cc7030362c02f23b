package com.dalbera.lib.settings.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.helper.AppConfigHelper;
import com.dalbera.lib.settings.helper.MsgEnvHelper;
import com.dalbera.lib.settings.model.DebugSettingModel;
import com.dalbera.lib.settings.presenter.DebugSettingPresenter;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.LogUtils;

import ken.android.binding.FragmentDebugSettingBinding;

/**
 * Debug screen for the log flag, the proxy flag, the check URL and the message environment. Each
 * show method rereads the stored value, so a label always shows what was saved.
 */
public class DebugSettingFragment extends TitleNewFragment<DebugSettingPresenter, FragmentDebugSettingBinding> implements DebugSettingModel
{
    
    /**
     * Runs when the screen opens and again after each switch in CheckUrlListener.
     */
    final void showCheckUrl()
    {
        mViewBinding.checkUrl.setText("推送环境：" + AppConfigHelper.getInstance().getCheckUrl());
    }
    
    final void showLogStatus()
    {
        if ( AppConfigHelper.getInstance().isLogOpen() )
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
        mViewBinding.msgEnv.setText("推送环境：" + MsgEnvHelper.getInstance().getMsgEnv());
    }
    
    final void showProxyStatus()
    {
        if ( AppConfigHelper.getInstance().isProxyOpen() )
        {
            mViewBinding.proxySwitch.setText("当前代理开关状态：开");
        }
        else
        {
            mViewBinding.proxySwitch.setText("当前代理开关状态：关");
        }
    }
    
    public static void startDebugSettingActivity( Context context )
    {
        // The third argument is the title of the host screen.
        ActivityLauncher.start(context , DebugSettingFragment.class , "环境设置");
    }
    
    @Override
    public void initView( View rootView , LayoutInflater inflater )
    {
        super.initView(rootView , inflater);
        // mViewBinding is used only after super.initView. Each label is filled right after its
        // listener is attached, so it shows the stored state when the screen opens.
        mViewBinding.logSwitch.setOnClickListener(new LogSwitchListener(this));
        showLogStatus();
        mViewBinding.proxySwitch.setOnClickListener(new ProxySwitchListener(this));
        showProxyStatus();
        mViewBinding.checkUrl.setOnClickListener(new CheckUrlListener(this));
        showCheckUrl();
        // The update check and the IP change have no label to refresh.
        mViewBinding.checkUpdate.setOnClickListener(new UpdateCheckListener(this));
        mViewBinding.msgEnv.setOnClickListener(new MsgEnvListener(this));
        showMsgEnv();
        mViewBinding.changeIp.setOnClickListener(new IpChangeListener(this));
        LogUtils.debug("SettingConfigHelper.getIns().getAndroidId()" , AppConfigHelper.getInstance().getAndroidId());
        mViewBinding.channel.setText(String.format("当前渠道：%s" , LibApplication.instance.getChannel()));
        mViewBinding.androidId.setText(String.format("AndroidId：%s" , AppConfigHelper.getInstance().getAndroidId()));
    }
    
    @Override
    public String getName()
    {
        return "DebugSettingFragment";
    }
}
