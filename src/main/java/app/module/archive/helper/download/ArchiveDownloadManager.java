package app.module.archive.helper.download;

import com.dalbera.archive.bean.ArchiveBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * Tells every archive list page that an archive was downloaded, so its row (on any page that
 * shows it) switches from "download" to "use". Pages register in initView and unregister in
 * onDestroy.
 */
public class ArchiveDownloadManager {

    private static final ArchiveDownloadManager INSTANCE = new ArchiveDownloadManager();

    private final List<OnArchiveActionListener> listeners = new CopyOnWriteArrayList<>();

    public static ArchiveDownloadManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnArchiveActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnArchiveActionListener listener) {
        listeners.remove(listener);
    }

    /**
     * The archive's file is now on the device. Runs on the main thread.
     */
    public void notifyDownloaded(ArchiveBean archive) {
        String key = archive.getPrimaryKey();
        for (OnArchiveActionListener listener : listeners) {
            listener.onArchiveDownSuccessById(key);
        }
    }
}
