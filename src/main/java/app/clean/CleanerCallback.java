package app.clean;

import android.content.Context;

import com.dalbera.android.bean.clear.ClearInfo;

import java.util.List;

/**
 * What the cleaning thread needs from its page: the groups to clean, the junk files, the page's
 * own cleaning of the installation and large file groups, and a refresh of the list.
 */
public interface CleanerCallback {

    void refreshList(boolean runInThread);

    List<ClearInfo> getJunkItems();

    List<ClearInfo> getAllItems();

    /**
     * Cleans a group the page keeps a selection for; position is the group's view type (3
     * installation packages, 4 large files).
     */
    void cleanItem(ClearInfo info, int position);

    Context getContext();
}
