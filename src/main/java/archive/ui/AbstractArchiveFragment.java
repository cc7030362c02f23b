/*
 * Base for archive screens driven by an ArchivePresenter: it keeps the current ArchiveInfo in a
 * public field and answers the view callback with defaults that subclasses can override.
 */
package archive.ui;

import app.fragment2.BaseTitleFragment;
import archive.model.info.ArchiveInfo;
import archive.presenter.ArchivePresenter;
import archive.view.ArchiveViewCallback;

/**
 * 存档界面基类
 */
public abstract class AbstractArchiveFragment<IPresenter extends ArchivePresenter>
        extends BaseTitleFragment<IPresenter> implements ArchiveViewCallback {

    /**
     * Request codes for the list, share and detail screens (338, 340, 341); keep them distinct
     * from each other.
     */
    public static final int REQUEST_CODE_ARCHIVE_LIST   = 338;
    public static final int REQUEST_CODE_ARCHIVE_SHARE  = 340;
    public static final int REQUEST_CODE_ARCHIVE_DETAIL = 341;

    public ArchiveInfo archiveItem;

    public boolean isSelectionEnabled() {
        return false;
    }

    @Override
    public void bindArchiveItem(ArchiveInfo data) {
        // 基类留空，由子类决定是否响应绑定
    }
}
