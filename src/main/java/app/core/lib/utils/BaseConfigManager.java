package app.core.lib.utils;

import app.crypto.BasePreferences;

/**
 * Base of a remote configuration kept in its own preferences file, named by getTag. A subclass
 * loads the stored copy in init and fetches a new one in refresh.
 */
public abstract class BaseConfigManager extends BasePreferences {

    /**
     * Fetches the configuration from the server and stores it.
     */
    public abstract void refresh();

    /**
     * Name of this configuration, used for its preferences file and in logs.
     */
    public abstract String getTag();

    @Override
    public String getSpName() {
        return getTag();
    }

    @Override
    public String getLogTag() {
        return getTag();
    }
}
