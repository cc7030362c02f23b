/*
 * Extends the paged list contract for module items with showCategories, which receives the
 * categories to show in the picker.
 */
package app.gamemodule.view;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import java.util.List;

import app.presenter.PagedListPresenter;

public interface GameModuleListView extends PagedListPresenter<GameModuleItemBean> {

    void showCategories(List<GameModuleCategoryItemBean> list);

}
