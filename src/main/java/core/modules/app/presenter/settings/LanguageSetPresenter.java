package core.modules.app.presenter.settings;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;

import app.common.base.view.DataListView;
import app.core.LanguageManager;
import app.paging.PagedPresenter;

/**
 * The language list: the supported languages, the one in use, and switching to another.
 */
public class LanguageSetPresenter extends PagedPresenter<DataListView<LanguageBean>, LanguageBean> {

    @Override
    public void loadData() {
        showList(LanguageManager.getInstance().getLanguages());
    }

    public boolean isCurLan(String lang) {
        return lang != null && lang.equals(LanguageManager.getInstance().getCurrentLangCode());
    }

    /**
     * Stores the language and reloads the app in it.
     */
    public void changeLanguage(String lang) {
        LibApplication.instance.changeLanguage(lang);
    }
}
