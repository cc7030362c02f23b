/*
 * View contract that adds nothing to ListPresenter and serves as SettingsPresenter's view type.
 */
package app.settings.mod.view;

import app.presenter.ListPresenter;

public interface BaseModView extends ListPresenter {
}
