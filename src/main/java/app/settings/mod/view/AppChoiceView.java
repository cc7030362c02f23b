/*
 * View contract driven by AppChoicePresenter. Single items are added or removed as apps are
 * installed or uninstalled, and the full list arrives once with a preselected item that may be
 * null. Filtered subsets arrive through showAppList.
 */
package app.settings.mod.view;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.presenter.ListPresenter;
import app.main.lib.settings.AppChoiceListener;

import java.util.List;

public interface AppChoiceView extends ListPresenter, AppChoiceListener {
    void addAppItem(AppChoiceItemBean appChoiceItemBean);

    void removeAppItem(AppChoiceItemBean appChoiceItemBean);

    void showAppList(List<AppChoiceItemBean> list);

    void showAppListWithSelection(List<AppChoiceItemBean> list, AppChoiceItemBean appChoiceItemBean);
}
