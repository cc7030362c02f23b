package app.view.settings;

import app.presenter.PagerListener;
import app.view.PictureViewerView;

/**
 * The full-screen picture viewer: the view of its presenter, and the listener of its pager.
 */
public interface PictureBrowseView extends PictureViewerView, PagerListener {

    /**
     * The viewer has no tabs; a default here also settles the two forms it inherits (the
     * screen's and the pager listener's).
     */
    @Override
    default void onTabReselect() {
    }
}
