package common.base.archive.ui.presenter.user;

import com.dalbera.archive.bean.ArchiveBean;

import app.module.archive.presenter.ArchiveRecyclePresenter;
import common.base.archive.ui.view.user.ArchiveUploadView;
import core.platform.archive.request.ArchiveUserListRequest;
import lib.net.request.ListRequest;

/**
 * The archives the signed-in user uploaded for the game.
 */
public class ArchiveUploadPresenter extends ArchiveRecyclePresenter<ArchiveUploadView> {

    @Override
    public ListRequest<ArchiveBean> newRequest() {
        ArchiveUserListRequest request = new ArchiveUserListRequest();
        request.setPackageName(packageName);
        request.setType(ArchiveUserListRequest.TYPE_UPLOAD);
        return request;
    }
}
