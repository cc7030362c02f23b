package app.module.archive.listener;

import com.dalbera.archive.bean.ArchiveBean;

import shared.core.archive.listener.action.ArchiveActionListener;

/**
 * An archive list page: it handles its rows' actions and hears about archives downloaded anywhere
 * in the app (ArchiveDownloadManager), so rows switch from "download" to "use".
 */
public interface OnArchiveActionListener extends ArchiveActionListener {

    /**
     * An archive of the page's game was downloaded; key is its primary key.
     */
    void onArchiveDownSuccess(String key, ArchiveBean archive);

    /**
     * The archive with this primary key was downloaded (or its row changed): its row refreshes.
     */
    void onArchiveDownSuccessById(String key);
}
