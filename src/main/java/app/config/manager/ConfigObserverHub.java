/*
 * Singleton that fans out config changes. It is itself a ConfigListener, and ConfigManager.refresh
 * calls its onConfigUpdated, which forwards the call to the listeners held by the BaseManager base
 * through CollectionUtils.forEachRemovingNulls.
 */
package app.config.manager;

import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.config.callback.ConfigListener;
import app.manager.BaseManager;

public class ConfigObserverHub extends BaseManager<ConfigListener> implements ConfigListener {

    public static volatile ConfigObserverHub instance;

    public static ConfigObserverHub getInstance() {
        if (instance == null) {
            synchronized (ConfigObserverHub.class) {
                if (instance == null) {
                    instance = new ConfigObserverHub();
                }
            }
        }
        return instance;
    }

    @Override
    public void onConfigUpdated() {
        CollectionUtils.forEachRemovingNulls(listeners, new ItemAction<ConfigListener>() {
            @Override
            public void accept(ConfigListener configListener) {
                configListener.onConfigUpdated();
            }
        });
    }
}
