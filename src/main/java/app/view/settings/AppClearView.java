package app.view.settings;

import com.dalbera.android.bean.clear.ClearInfo;

/**
 * The junk cleaner screen: what its presenter reports while scanning and cleaning, and what its
 * rows report when tapped.
 */
public interface AppClearView {

    /**
     * The select box of a group header was tapped.
     */
    void onGroupSelectClick(ClearInfo clearInfo);

    /**
     * A group header was opened or closed.
     */
    void onItemChanged(ClearInfo clearInfo);

    /**
     * A file row of a group was tapped.
     */
    void onItemSelectClick(ClearInfo clearInfo, int position);

    void onCleanFinished(long cleanedSize);

    void updateClearSize(long size);

    void updateNotice(String path);

    void onStateChanged(int state);

    void showList();
}
