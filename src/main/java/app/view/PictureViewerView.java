package app.view;

import app.presenter.ListPresenter;

/**
 * View of the picture viewer (PictureViewerFragment), which only reads the pictures and the first
 * index from its presenter.
 */
public interface PictureViewerView extends ListPresenter {
}
