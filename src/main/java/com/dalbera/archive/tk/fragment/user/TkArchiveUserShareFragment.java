/*
 * Shows the signed-in user's shared archives, reusing the download list fragment with its own
 * header layout. The header's share button forwards taps to a listener the host sets through
 * setOnShareClickListener. Data is requested only while a user is logged in. The use and download
 * actions carry statistic annotations and delegate to base helpers, with downloads taking the
 * no-ad path.
 */
package com.dalbera.archive.tk.fragment.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import common.base.archive.ui.presenter.user.ArchiveSharePresenter;
import common.base.archive.ui.view.user.ArchiveShareView;

public class TkArchiveUserShareFragment extends TkArchiveUserDownloadFragment<ArchiveSharePresenter> implements ArchiveShareView {
    /**
     * Can stay null, in which case taps on the header's share button do nothing.
     */
    public View.OnClickListener mShareClickListener;

    @Override
    public int getHeaderLayoutId() {
        return R.layout.tk_main_archive_user_share_header_layout;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Needs mArchiveDownHeaderLayout, so it must follow super.initView. The wrapper reads
        // mShareClickListener at click time, so a listener set after initView still takes effect.
        mArchiveDownHeaderLayout.setShareClickListener(new ShareClickListener(this));
    }

    public void setOnShareClickListener(View.OnClickListener mShareClickListener) {
        this.mShareClickListener = mShareClickListener;
    }

    @Override
    public String getName() {
        return "TkArchiveUserShareFragment";
    }

    @Override
    public boolean isDownloadPage() {
        return false;
    }

    @Override
    public boolean isShare() {
        // Together with isDownloadPage returning false, these flags mark this page as a share list
        // for any code that checks them.
        return true;
    }

    @Override
    public void loadData() {
        if (LibApplication.instance.isLogin()) {
            super.loadData();
        } else {
            hideLoadingLayout();
        }
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的分享（点击使用）"
    )
    @Override
    public void gotoUse(Context context, ArchiveBean bean) {
        gotoUseArchive(context, bean);
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的分享（点击下载）"
    )
    @Override
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        gotoDownArchiveNoAd(context, bean);
    }

    /**
     * Static, so it holds only the explicit fragment reference passed to its constructor.
     */
    private static class ShareClickListener implements View.OnClickListener {
        private final TkArchiveUserShareFragment fragment;

        @Override
        public void onClick(View v) {
            if (fragment.mShareClickListener != null) {
                fragment.mShareClickListener.onClick(v);
            }
        }

        public ShareClickListener(TkArchiveUserShareFragment fragment) {
            this.fragment = fragment;
        }
    }
}
