/*
 * Presents a notice dialog on the dlg_notice layout, with a translucent background, for the
 * download held by DownByWifiPresenter. It offers two choices. One starts the download now and
 * turns off the Wi-Fi-only setting; the other marks the download paused and saves that. Both
 * finish the hosting activity.
 */
package com.dalbera.android.fragment.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.fragment.TitleFragment;

import app.base.DownloadApplication;
import app.shared.main.manager.settings.SettingManager;
import app.download.helper.DownloadManager;
import core.modules.app.presenter.settings.DownByWifiPresenter;

import ken.android.view.ViewClick;

public class DownByWifiFragment extends TitleFragment<DownByWifiPresenter> {

    @ViewClick(R.id.tv_password)
    public void downGoon(View v) throws NoSuchMethodException {
        // The download is queued before the Wi-Fi-only setting is cleared, and the activity closes
        // last.
        DownloadApplication.addDownloadNow(mContext, mIPresenterImp.getDownloadFileBean(), "");
        SettingManager.getInstance().setDownloadOnlyWifi(false);
        mContext.finish();
    }

    @ViewClick(R.id.tv_cancle)
    public void downLater(View v) {
        // The same bean is changed in place: its status is set to 16, DownloadManager is told of
        // the pause, and the updated bean is then stored.
        DownloadFileBean bean = mIPresenterImp.getDownloadFileBean();
        bean.status = 16;
        DownloadManager.getInstance().onDownloadPaused(bean);
        DownloadManager.getInstance().updateDownload(bean);
        mContext.finish();
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // The title view comes from the notice layout itself, because getTitleLayoutRes gives no
        // title layout.
        TextView tvTitle = (TextView) findViewById(R.id.dlg_notice_title);
        tvTitle.setText(R.string.dlg_down_by_wifi);
        view.setBackgroundResource(R.color.color_translucence);
    }

    @Override
    public String getName() {
        return "DownByWifiFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        // 0 is not a valid resource id, so no title layout is supplied.
        return 0;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dlg_notice;
    }
}
