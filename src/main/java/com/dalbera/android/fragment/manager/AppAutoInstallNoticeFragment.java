/*
 * Shows a fixed notice about automatic installation from its layout resource; its confirm button
 * closes the host screen.
 */
package com.dalbera.android.fragment.manager;

import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import app.paging.BasePresenter;
import core.common.lib.model.NoticeView;

import ken.android.view.ViewClick;

/**
 * @Description: 自动安装提示界面
 */
public class AppAutoInstallNoticeFragment extends TitleFragment<BasePresenter> implements NoticeView
{
    @Override
    public int getResLayoutId()
    {
        return R.layout.fragment_notice_auto_install;
    }
    
    @Override
    public String getName()
    {
        return "AppAutoInstallNoticeFragment";
    }
    
    @ViewClick(R.id.fragment_notice_auto_install_sure)
    public void onSureClick(View view)
    {
        // Calls finish on the host context, which ends the whole screen rather than removing only
        // this fragment.
        mContext.finish();
    }
}
