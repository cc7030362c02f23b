package app.core.archive.game.helper;

import com.dalbera.archive.bean.ArchiveBean;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * Tells the pages that follow a game's archives (by the game's package name) that one of them was
 * downloaded, handing over the archive itself, so a "my downloads" list can add it at the top.
 */
public class GameDownloadHelper extends PackageListenerHelper {

    private static final GameDownloadHelper INSTANCE = new GameDownloadHelper();

    public static GameDownloadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * An archive of the game was downloaded. Runs on the main thread.
     */
    public void notifyDownloaded(String packageName, ArchiveBean archive) {
        for (OnArchiveActionListener listener : listenersOf(packageName)) {
            listener.onArchiveDownSuccess(archive.getPrimaryKey(), archive);
        }
    }
}
