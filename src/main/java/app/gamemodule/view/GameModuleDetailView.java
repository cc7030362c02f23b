/*
 * Extends the list contract with showDetail, which receives one loaded module detail.
 */
package app.gamemodule.view;

import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import app.presenter.ListPresenter;

public interface GameModuleDetailView extends ListPresenter {

    void showDetail(GameModuleDetailBean data);

}
