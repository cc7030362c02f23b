/*
 * Reuses the download list for the user's shared archives, with its own header layout, page name,
 * statistic events and a footer. Refresh is disabled, so the inherited onArchiveAdded falls back
 * to the base fragment's behaviour. The header's share button gets a ShareClickListener, which
 * forwards each click to whatever listener setShareClickListener has stored. This lets the creator
 * of the fragment decide what a share click does.
 */
package archive.tk.user.aspect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.presenter.user.ArchiveUserSharePresenter;
import com.dalbera.archive.tk.view.user.ArchiveUserShareView;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

public class ArchiveUserShareFragment extends ArchiveUserDownloadFragment<ArchiveUserSharePresenter>
        implements ArchiveUserShareView {
    public View.OnClickListener shareClickListener;

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        // False makes the inherited onArchiveAdded defer to ArchiveBaseFragment instead of
        // inserting at the top.
        return false;
    }

    @Override
    public String getPageName() {
        return "TkArchiveUserShareFragment";
    }

    @Override
    public void loadPresenterData() {
        // Same login split as the parent's load, but without setting any header state.
        if (LibApplication.instance.isUserLoggedIn()) {
            super.loadPresenterData();
        } else {
            loadMore();
        }
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的分享（点击使用）")
    @Override
    public void gotoUse(Context context, ArchiveBean bean) {
        useArchive(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的分享（点击下载）")
    @Override
    public void gotoDownload(Context context, ArchiveBean bean) {
        startDownload(context, bean);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.tk_main_archive_user_share_header_layout;
    }

    @Override
    public void initView(View parent, LayoutInflater inflater) {
        super.initView(parent, inflater);
        // The header gets a forwarding listener rather than shareClickListener itself, so a
        // listener stored after initView still takes effect.
        header.setShareClickListener(new ShareClickListener(this));
    }

    public void setShareClickListener(View.OnClickListener listener) {
        shareClickListener = listener;
    }

    /**
     * Static accessor read by ShareClickListener on every click.
     */
    public static View.OnClickListener getShareClickListener(ArchiveUserShareFragment fragment) {
        return fragment.shareClickListener;
    }
}
