package app.search;

import app.paging.BasePresenter;
import app.search.ui.HeaderlessView;

public class HeaderlessPresenter extends BasePresenter<HeaderlessView> {

    /**
     * Overrides the base page type with 0.
     */
    @Override
    public int getPageType() {
        return 0;
    }

}
