/*
 * View contract for the language list that can also be asked whether a language code counts as
 * available.
 */
package app.settings.mod.view;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.presenter.PagedListPresenter;

public interface LanguageView extends PagedListPresenter<LanguageBean> {
    boolean isLanguageAvailable(String language);
}
