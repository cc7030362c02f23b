package common.base.archive.ui.presenter.user;

import app.core.archive.module.presenter.user.ArchiveUserDownloadPresenter;
import common.base.archive.ui.view.user.ArchiveShareView;
import core.platform.archive.request.ArchiveUserListRequest;

/**
 * The archives the signed-in user shared for the game, each with its review status.
 */
public class ArchiveSharePresenter extends ArchiveUserDownloadPresenter<ArchiveShareView> {

    @Override
    public int getListType() {
        return ArchiveUserListRequest.TYPE_SHARE;
    }
}
