/*
 * Presenter typed to BaseModView that adds nothing to BasePresenter.
 */
package app.settings.mod.presenter;

import app.paging.BasePresenter;
import app.settings.mod.view.BaseModView;

public class SettingsPresenter extends BasePresenter<BaseModView> {
}
