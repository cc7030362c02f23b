package com.dalbera.plugin.user.listener;

import app.main.lib.settings.AppChoiceListener;

/**
 * Receiving side of the app chooser for the feedback form: the chosen package arrives in
 * {@link #onSelectPackage}.
 */
public abstract class AppSelectListener extends AppChoiceListener.Stub {

    @Override
    public void onAppChosen(String packageName) {
        onSelectPackage(packageName);
    }

    public abstract void onSelectPackage(String packageName);
}
