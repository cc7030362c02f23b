/*
 * A home presenter for HomeFragmentView whose refresh only defers to its base presenter.
 */
package app.home;

import app.home.view.HomeFragmentView;
import app.paging.BasePresenter;

public class BaseHomePage extends BasePresenter<HomeFragmentView>{

    @Override
    public void refresh2() {
        super.refresh2();

    }
}
