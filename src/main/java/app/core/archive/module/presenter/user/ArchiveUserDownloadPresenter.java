/*
 * Pages through the user's downloaded archives of the game with ArchiveUserListRequest. It deletes
 * an archive on the server first, then its cached file on the device, and then tells the view.
 */
package app.core.archive.module.presenter.user;

import com.dalbera.archive.bean.ArchiveBean;

import net.playmods.R;

import app.bean.ResultBean;
import app.core.archive.module.view.user.IArchiveUserDownloadView;
import app.crypto.EventTracker;
import app.module.archive.presenter.ArchiveRecyclePresenter;
import app.module.archive.request.ArchiveDeleteRequest;
import app.net.callback.RequestCallback;
import core.platform.archive.request.ArchiveUserListRequest;
import lib.net.request.ListRequest;
import archive.util.ArchiveUtils;

/**
 * The archives the signed-in user downloaded for the game; the user may delete them (from the list
 * on the server and the file on the device).
 */
public class ArchiveUserDownloadPresenter<V extends IArchiveUserDownloadView> extends ArchiveRecyclePresenter<V> {

    /**
     * Which of the user's lists: ArchiveUserListRequest.TYPE_DOWNLOAD here.
     */
    public int getListType() {
        return ArchiveUserListRequest.TYPE_DOWNLOAD;
    }

    @Override
    public ListRequest<ArchiveBean> newRequest() {
        // A new request is built for each page. The type comes from getListType, so a subclass
        // that overrides it reuses this paging for another of the user's lists.
        ArchiveUserListRequest request = new ArchiveUserListRequest();
        request.setPackageName(packageName);
        request.setType(getListType());
        return request;
    }

    public void deleteArchive(final ArchiveBean archive) {
        ArchiveDeleteRequest request = new ArchiveDeleteRequest();
        request.setArchiveId(archive.archiveId);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                // The cached file is deleted only after the server accepts the deletion, even if
                // the view has detached. The row is dropped only while the view is attached.
                ArchiveUtils.getArchiveCacheFile(archive).delete();
                if (isViewAttached()) {
                    view.onArchiveDelSuccess(archive);
                }
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                // On failure the file stays and the list is unchanged; only a toast tells the
                // user.
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_delete_fail);
            }
        });
    }
}
