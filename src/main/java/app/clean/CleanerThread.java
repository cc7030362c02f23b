package app.clean;

import com.dalbera.android.bean.clear.ClearInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Cleans the groups of the cleaner one after the other: the cache always, the junk while its
 * select mark is set, then the installation packages and large files through the page, which
 * knows what the user kept. The page sees the progress (0 to 100).
 */
public class CleanerThread extends Thread {

    public CleanerCallback callback;
    public volatile int progress;

    public void setCallback(CleanerCallback callback) {
        this.callback = callback;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        List<ClearInfo> groups = new ArrayList<>(callback.getAllItems());
        for (int i = 0; i < groups.size(); i++) {
            if (isInterrupted()) {
                return;
            }
            ClearInfo group = groups.get(i);
            switch (group.getViewType()) {
                case 1:
                    deleteAll(group.child);
                    finishGroup(group, i, groups.size());
                    break;
                case 2:
                    if (group.select == 1) {
                        deleteAll(callback.getJunkItems());
                    }
                    finishGroup(group, i, groups.size());
                    break;
                case 3:
                case 4:
                    callback.cleanItem(group, group.getViewType());
                    break;
                default:
                    break;
            }
        }
    }

    private void finishGroup(ClearInfo group, int index, int count) {
        group.refresh = 0;
        setProgress((index + 1) * 100 / Math.max(1, count));
        callback.refreshList(false);
    }

    private static void deleteAll(List<ClearInfo> entries) {
        List<ClearInfo> copy;
        synchronized (entries) {
            copy = new ArrayList<>(entries);
        }
        for (ClearInfo entry : copy) {
            if (entry.path != null) {
                new File(entry.path).delete();
            }
        }
    }
}
