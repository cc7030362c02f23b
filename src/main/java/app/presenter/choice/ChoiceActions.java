package app.presenter.choice;

/**
 * A page built around a web view: the id of its web view and whether the back key first goes
 * back in the web history.
 */
public interface ChoiceActions {

    int getWebViewId();

    boolean isWebBackEnabled();
}
