package app.search;

import app.paging.BasePresenter;
import app.search.ui.HeaderlessView;

public class HeaderlessPresenter extends BasePresenter<HeaderlessView> {

    /**
     * No toolbar: the layout id is 0.
     */
    @Override
    public int getToolbarLayoutId() {
        return 0;
    }

}
