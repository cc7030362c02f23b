package app.paging.choice;

import app.paging.BasePresenter;

/**
 * Presenter of a page that shows one web address or acts on one target named in its arguments
 * (web pages, an article's collect state, a mini game). The address comes in the "url" argument.
 */
public class ActionPresenter<V> extends BasePresenter<V> {

    public static final String EXTRA_URL = "url";

    /**
     * The address the page shows; empty when none was given.
     */
    public String getCurrentPage() {
        return arguments.getString(EXTRA_URL, "");
    }
}
