/*
 * Listener for onConfigUpdated, which ConfigObserverHub forwards after ConfigManager stores a
 * refreshed config.
 */
package app.config.callback;

public interface ConfigListener {

    void onConfigUpdated();
}
