package common.base.archive.ui.view.user;

import app.core.archive.module.view.user.IArchiveUserDownloadView;

/**
 * The user's shared archives, with their review status; otherwise like the downloads list.
 */
public interface ArchiveShareView extends IArchiveUserDownloadView {
}
