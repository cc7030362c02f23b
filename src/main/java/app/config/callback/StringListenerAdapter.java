/*
 * BaseListener subclass whose onValue override discards the string it receives.
 */
package app.config.callback;

import app.core.lib.config.listener.BaseListener;

public class StringListenerAdapter extends BaseListener {

    @Override
    public void onValue(String dataString) {

    }
}
