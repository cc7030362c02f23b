package app.startup;

import app.config.manager.ConfigManager;

/**
 * Work the splash starts once per process: fetching the base config from the server.
 */
public class AppInitManager {

    private static volatile AppInitManager instance;

    private boolean initialized;

    public static AppInitManager getInstance() {
        if (instance == null) {
            synchronized (AppInitManager.class) {
                if (instance == null) {
                    instance = new AppInitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Later calls (a splash opened again) do nothing.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ConfigManager.getInstance().refresh();
    }
}
