package app.core.archive.game.helper;

import com.dalbera.archive.bean.ArchiveBean;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * Tells the pages that follow a game's archives (by the game's package name) that an archive was
 * installed into the game, so their row of it refreshes.
 */
public class GameInstallHelper extends PackageListenerHelper {

    private static final GameInstallHelper INSTANCE = new GameInstallHelper();

    public static GameInstallHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The archive's save was written into the game. Runs on the main thread.
     */
    public void notifyInstalled(String packageName, ArchiveBean archive) {
        for (OnArchiveActionListener listener : listenersOf(packageName)) {
            listener.onArchiveDownSuccessById(archive.getPrimaryKey());
        }
    }
}
