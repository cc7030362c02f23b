/*
 * Receives the invite enable flag, which InviteManager.fetchInviteStatus passes on after a
 * successful request that returns data.
 */
package app.config.callback;

public interface InviteListener {

    void onEnableFlagChanged(boolean enabledFlag);
}
