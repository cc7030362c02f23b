/*
 * Lists the user's downloaded archives under a header view, loading through the base load when a
 * user is logged in and through loadMore otherwise. List actions are tagged as statistic events
 * and forwarded to use, download and delete. Deletion opens a confirmation dialog whose
 * ArchiveDeleteListener reaches the presenter through getPresenterHolder. onArchiveRemoved and
 * onArchiveAdded edit the shared data list directly and notify the adapter. Login and share
 * listeners are registered in onPresenterCreated and removed in onDestroy, so the two must stay
 * paired.
 */
package archive.tk.user.aspect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.manager.share.ShareEventManager;
import com.dalbera.archive.manager.share.ShareStateManager;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.archive.ArchiveAdapter;
import com.dalbera.archive.tk.dialog.archive.ArchiveDialogBuilder;
import archive.tk.fragment.ArchiveBaseFragment;
import com.dalbera.archive.tk.presenter.user.ArchiveUserDownloadPresenter;
import com.dalbera.archive.tk.view.user.ArchiveUserDownloadView;
import com.dalbera.archive.tk.widget.user.ArchiveUserHeaderView;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import app.bean.ResultBean;
import app.dialog.BaseDialog;
import app.crypto.CacheManager;
import app.paging.BasePresenter;

public class ArchiveUserDownloadFragment<Presenter extends ArchiveUserDownloadPresenter>
        extends ArchiveBaseFragment<Presenter, ArchiveAdapter>
        implements ArchiveUserDownloadView {
    /**
     * Created in initView and used by loadPresenterData and requestMore, so those must not run
     * before initView.
     */
    public ArchiveUserHeaderView header;

    /**
     * Overridden by the share subclass so the same initView inflates a different header.
     */
    public int getHeaderLayout() {
        return R.layout.tk_main_archive_user_down_header_layout;
    }

    @Override
    public void initView(View parent, LayoutInflater inflater) {
        super.initView(parent, inflater);
        // Adapter header callbacks are routed back to this fragment.
        adapter.setOnHeaderListener(this);
        header = (ArchiveUserHeaderView) inflater.inflate(getHeaderLayout(), null);
        listView.addHeaderView(header);
    }

    /**
     * When isUserLoggedIn is false the load goes through loadMore instead of the base load. The
     * header state is set after the call in that branch and before it in the other.
     */
    @Override
    public void loadPresenterData() {
        if (LibApplication.instance.isUserLoggedIn()) {
            header.setState(1);
            super.loadPresenterData();
        } else {
            loadMore();
            header.setState(3);
        }
    }

    @Override
    public void requestMore(ResultBean<ArrayDataBean<ArchiveBean>> data) {
        super.requestMore(data);
        // Runs after the base merge, so the empty flag reflects the list including the page just
        // received.
        header.setEmpty(this.data.isEmpty());
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（进入游戏）")
    public void startGame() {
        launchGame();
    }

    @Override
    public void onArchiveRemoved(ArchiveBean bean) {
        // List.remove(Object) matches by ArchiveBean equality, and removing the last item shows
        // the empty view instead of leaving a blank list.
        data.remove(bean);
        adapter.notifyDataSetChanged();
        if (data.isEmpty()) {
            showEmpty();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        // True makes onArchiveAdded insert new archives locally, while the share subclass returns
        // false to take the base path.
        return true;
    }

    @Override
    public void loadOrRefresh() {
        // A refresh is a loadMore call rather than a full reload.
        loadMore();
    }

    @Override
    public void setState(int state) {
        // The given state value is ignored, and any state change just reloads.
        loadPresenterData();
    }

    @Override
    public String getPageName() {
        return "TkArchiveUserDownloadFragment";
    }

    @Override
    public Presenter newPresenter() {
        // Unchecked cast of a plain ArchiveUserDownloadPresenter to the type parameter.
        return (Presenter) new ArchiveUserDownloadPresenter<>();
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        LibApplication.instance.addLoginListener(this);
        // Both managers are keyed by the same fixed package name, and onDestroy must unregister
        // with exactly that key.
        ShareStateManager.getInstance().registerListener("com.tocaboca.tocalifeworld", this);
        ShareEventManager.getInstance().registerListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibApplication.instance.removeLoginListener(this);
        ShareStateManager.getInstance().unregisterListener("com.tocaboca.tocalifeworld", this);
        ShareEventManager.getInstance().unregisterListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public void onArchiveAdded(String packageName, ArchiveBean bean) {
        if (isRefreshEnabled()) {
            // An empty list is reloaded, otherwise the new archive is put on top
            if (data.isEmpty()) {
                loadPresenterData();
            } else {
                // Only position 0 is notified; for example, a list of 3 becomes 4 with the new
                // bean first.
                data.add(0, bean);
                adapter.notifyItemInserted(0);
            }
        } else {
            super.onArchiveAdded(packageName, bean);
        }
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击使用）")
    @Override
    public void gotoUse(Context context, ArchiveBean bean) {
        useArchive(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击下载）")
    @Override
    public void gotoDownload(Context context, ArchiveBean bean) {
        startDownload(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击删除）")
    @Override
    public void delArchive(ArchiveBean bean) {
        // The dialog is built here, but it is shown through CacheManager with the hosting
        // activity.
        BaseDialog builder = new ArchiveDialogBuilder(activity)
                .setMessage(LibApplication.instance.getResources()
                        .getString(R.string.playmods_tk_dlg_del_archive_notice))
                .setCancelIcon(R.drawable.icon_tk_cancel).setCancelText(0)
                .setSureIcon(R.drawable.icon_tk_sure).setSureText(0);
        // The listener captures this fragment and the bean, so that same bean is what reaches the
        // presenter's deleteArchive.
        builder.setListener(new ArchiveDeleteListener(this, bean));
        CacheManager.getInstance().showDialog(activity, builder);
    }

    /**
     * Static accessor that lets ArchiveDeleteListener read the presenter field.
     */
    public static BasePresenter getPresenterHolder(ArchiveUserDownloadFragment object) {
        return object.presenter;
    }
}
