/*
 * View contract that adds nothing to ListPresenter.
 */
package app.settings.mod.view.network;

import app.presenter.ListPresenter;

public interface NetworkView extends ListPresenter {
}
