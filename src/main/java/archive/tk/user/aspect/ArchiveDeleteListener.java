/*
 * When the delete dialog built in delArchive reports a click, this fetches the download fragment's
 * presenter through the fragment's static accessor and asks it to delete the archive captured at
 * construction.
 */
package archive.tk.user.aspect;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.presenter.user.ArchiveUserDownloadPresenter;
import app.dialog.BaseDialog;
import app.callback.ItemClickListener;

public class ArchiveDeleteListener implements ItemClickListener {

    public final ArchiveUserDownloadFragment fragment;
    public final ArchiveBean bean;

    public ArchiveDeleteListener(ArchiveUserDownloadFragment fragment, ArchiveBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        // The cast relies on the fragment's Presenter type parameter being bounded by
        // ArchiveUserDownloadPresenter, which also holds for the share subclass.
        ArchiveUserDownloadPresenter presenter =
                (ArchiveUserDownloadPresenter) ArchiveUserDownloadFragment.getPresenterHolder(fragment);
        presenter.deleteArchive(this.bean);
    }
}
