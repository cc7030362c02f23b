/*
 * View contract for ModPresenter with nothing beyond ListPresenter.
 */
package app.settings.mod.view;

import app.presenter.ListPresenter;

public interface ModView extends ListPresenter {
}
