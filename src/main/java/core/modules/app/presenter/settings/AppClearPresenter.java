package core.modules.app.presenter.settings;

import com.dalbera.android.bean.clear.ClearInfo;

import java.util.List;

import app.tools.CacheCleanFragment;

/**
 * The junk cleaner (CacheCleanFragment) under the names the com.dalbera.android cleaner screen
 * uses. The install-package and large-file lists it hands out are the files kept out of the
 * cleaning.
 */
public class AppClearPresenter extends CacheCleanFragment {

    public List<ClearInfo> getApkUnSelectList() {
        return getSelectedInstallItems();
    }

    public List<ClearInfo> getFileUnSelectList() {
        return getSelectedLargeItems();
    }

    /**
     * A group was opened or closed.
     */
    public void onArrowClick(ClearInfo clearInfo) {
        refreshOnItemChange(clearInfo);
    }

    /**
     * Stops the scans, or once they are done cleans the selection.
     */
    public void startClear() {
        startClean();
    }

    public void onContentItemClick(ClearInfo clearInfo) {
        toggleItemSelection(clearInfo);
    }

    /**
     * A group's select box changed.
     */
    public void updateSelect(ClearInfo clearInfo) {
        toggleGroupSelection(clearInfo);
    }

    /**
     * Everything the scans found.
     */
    public long getFoundSize() {
        return computeTotalSize();
    }
}
