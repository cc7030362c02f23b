package app.core.lib.config.listener;

import app.main.lib.settings.AppChoiceListener;

/**
 * Receiving side of a one-value result (the app chooser's package name): the value arrives in
 * {@link #onAppChosen} and, unless a subclass takes it there, goes on to {@link #onValue}.
 */
public abstract class BaseListener extends AppChoiceListener.Stub {

    @Override
    public void onAppChosen(String value) {
        onValue(value);
    }

    public void onValue(String value) {
    }
}
