/*
 * Presenter typed to ModView that adds nothing to BasePresenter.
 */
package app.settings.mod.presenter;

import app.paging.BasePresenter;
import app.settings.mod.view.ModView;

public class ModPresenter extends BasePresenter<ModView> {
}
