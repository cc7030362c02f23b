package com.dalbera.android.fragment.settings;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import core.modules.app.presenter.settings.ApkManagerPresenter;

import ken.android.view.ViewClick;

/**
 * Three-button screen. Each click only forwards to the presenter, which does the copy, hotspot and
 * share work.
 */
public class ApkManagerFragment extends TitleFragment<ApkManagerPresenter> {

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_apk_manager;
    }

    @ViewClick(R.id.manager_copy_sdcard)
    public void onCopySdcardClick() {
        mIPresenterImp.copyToSdcard();
    }

    @ViewClick(R.id.manager_hot_point)
    public void onHotPointClick() {
        mIPresenterImp.openHotPoint();
    }

    @ViewClick(R.id.manager_share)
    public void onShareClick() {
        mIPresenterImp.share();
    }

    @Override
    public String getName() {
        return "ApkManagerFragment";
    }
}
