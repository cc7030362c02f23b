package core.modules.app.model.settings;

import com.dalbera.android.adapter.holder.clear.AppClearContentItemHolder;
import com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder;
import com.dalbera.android.bean.clear.ClearInfo;

import app.view.CacheCleanView;

/**
 * The cleaner screen (com.dalbera.android AppClearFragment) as the junk cleaner's presenter sees
 * it: the presenter's reports (CacheCleanView) reach the screen's own methods, and the screen
 * hears its group headers and file rows.
 */
public interface AppClearModel extends CacheCleanView, AppClearTitleHasSelectHolder.OnTitleListener,
        AppClearContentItemHolder.OnContentItemListener {

    /**
     * The size the current selection frees.
     */
    void setChooseClearSize(long size);

    /**
     * The scan state: 7 when every scan is done, 8 while cleaning (the presenter's flags).
     */
    void setScanFinish(int state);

    /**
     * The path being scanned.
     */
    void showNotice(String notice);

    void showRecycleView();

    /**
     * Cleaning is over; the size it freed.
     */
    void clearCacheFinish(long size);

    @Override
    default void updateClearSize(long size) {
        setChooseClearSize(size);
    }

    @Override
    default void onStateChanged(int state) {
        setScanFinish(state);
    }

    @Override
    default void updateNotice(String path) {
        showNotice(path);
    }

    @Override
    default void showList() {
        showRecycleView();
    }

    @Override
    default void onCleanFinished(long cleanedSize) {
        clearCacheFinish(cleanedSize);
    }

    @Override
    default void onGroupSelectClick(ClearInfo clearInfo) {
        onDescClick(clearInfo);
    }

    @Override
    default void onItemChanged(ClearInfo clearInfo) {
        onArrowClick(clearInfo);
    }

    @Override
    default void onItemSelectClick(ClearInfo clearInfo, int position) {
        onContentItemClick(clearInfo, position);
    }
}
