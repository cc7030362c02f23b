package app.model;

import android.os.Bundle;

import app.paging.BasePresenter;
import app.tab.MainTabCallback;

/**
 * Presenter of the main screen: the tab to show, read from the "index_main" argument (again when a
 * new intent brings one).
 */
public class MainViewModel extends BasePresenter<MainTabCallback> {

    public static final String KEY_TAB_INDEX = "index_main";

    public int tabIndex;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        tabIndex = arguments.getInt(KEY_TAB_INDEX, tabIndex);
    }
}
