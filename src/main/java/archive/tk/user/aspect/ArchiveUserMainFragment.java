/*
 * Hosts three tabbed child fragments for upload, download and share in one frame, creating each on
 * first selection through a SessionProvider and keeping the instance in a field. onItemAction
 * receives the selected tab index and calls BaseFragment.showFragmentAt with the chosen tab's
 * fragment first and the other two after it. The returned fragment replaces the chosen tab's
 * field. onRefresh is forwarded to whichever child is added and not hidden. The tab layout is
 * injected through setTabLayout and is reset to the upload tab on each load.
 */
package archive.tk.user.aspect;

import android.os.Bundle;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.tk.presenter.user.ArchiveUserMainPresenter;
import com.dalbera.archive.tk.view.user.ArchiveUserMainView;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.annotation.StatisticMethod;
import app.fragment2.BaseFragment;
import app.fragment2.BaseTitleFragment;
import app.callback.SessionProvider;

public class ArchiveUserMainFragment extends BaseTitleFragment<ArchiveUserMainPresenter>
        implements ArchiveUserMainView {

    /**
     * Indices compared against the item passed to onItemAction.
     */
    public static final int TAB_UPLOAD = 0;
    public static final int TAB_DOWNLOAD = 1;
    public static final int TAB_SHARE = 2;
    public ArchiveUserUploadFragment uploadFragment;
    public ArchiveUserDownloadFragment downloadFragment;
    public ArchiveUserShareFragment shareFragment;
    public TabLayout tabLayout;

    @Override
    public String getPageName() {
        return "TkArchiveUserMainFragment";
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The tab layout comes from outside through setTabLayout and may still be null when a load
        // runs.
        if (null != tabLayout) {
            tabLayout.setSelectView(TAB_UPLOAD);
        }
    }

    @Override
    public void onRefresh() {
        // Checks run in upload, download, share order and stop at the first visible child, so at
        // most one child refreshes.
        if (null != uploadFragment && uploadFragment.isAdded() && !uploadFragment.isHidden()) {
            uploadFragment.onRefresh();
        } else if (null != downloadFragment && downloadFragment.isAdded() && !downloadFragment.isHidden()) {
            downloadFragment.onRefresh();
        } else if (null != shareFragment && shareFragment.isAdded() && !shareFragment.isHidden()) {
            shareFragment.onRefresh();
        }
    }

    @Override
    public void onItemAction(View view, int id, Integer item) {
        // Comparing with an int constant unboxes item, so item must be non-null.
        if (item == TAB_UPLOAD) {
            // The current instance, null before the first selection, goes ahead of the two
            // siblings, and the returned fragment is stored back into the field.
            uploadFragment = (ArchiveUserUploadFragment) BaseFragment.showFragmentAt(activity,
                    this, R.id.layout_frame,
                    new SessionProvider() {
                        @Override
                        public BaseFragment getSession() {
                            ArchiveUserUploadFragment fragment = new ArchiveUserUploadFragment();
                            Bundle args = new Bundle();
                            // Each tab factory creates its child with has_title set to false.
                            args.putBoolean("has_title", false);
                            fragment.setArguments(args);
                            return fragment;
                        }
                    }, uploadFragment, downloadFragment, shareFragment);
        } else if (TAB_DOWNLOAD == item) {
            downloadFragment = (ArchiveUserDownloadFragment) BaseFragment.showFragmentAt(activity,
                    this, R.id.layout_frame,
                    new SessionProvider() {
                        @Override
                        public BaseFragment getSession() {
                            ArchiveUserDownloadFragment fragment = new ArchiveUserDownloadFragment<>();
                            Bundle args = new Bundle();
                            args.putBoolean("has_title", false);
                            fragment.setArguments(args);
                            return fragment;
                        }
                    }, downloadFragment, uploadFragment, shareFragment);
        } else if (TAB_SHARE == item) {
            // The share tab uses a separate factory class, which also links the share header's
            // button back to this fragment.
            shareFragment = (ArchiveUserShareFragment) BaseFragment
                    .showFragmentAt(activity, this,
                            R.id.layout_frame, new ShareFragmentFactory(this),
                            shareFragment, downloadFragment, uploadFragment);
        }
    }

    public void setTabLayout(TabLayout layout) {
        tabLayout = layout;
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "我的分享（点击分享）")
    public void gotoUserUploadArchive() {
        // Reached from the share header's button, and tabLayout must have been set before it is
        // clicked.
        tabLayout.setSelectView(TAB_UPLOAD);
    }
}
