/*
 * Presents the language list and decides which entries count as available, compared with the
 * language saved in settings.
 */
package app.settings.mod.presenter;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.core.LanguageManager;
import app.core.SettingConfigHelper;
import app.paging.PagedPresenter;
import app.settings.mod.view.LanguageView;

public class LanguagePresenter extends PagedPresenter<LanguageView, LanguageBean> {
    public static final String TAG = "c";
    /**
     * Read once when the presenter is created, so later changes to the setting are not seen here.
     */
    public String languageCode = SettingConfigHelper.getInstance().getLang();

    /**
     * A supported code is available only if it equals languageCode; an unsupported one only if it
     * is en.
     */
    public boolean isLanguageAvailable(String language) {
        if (LanguageManager.getInstance().isSupported(language)) {
            return language.equals(this.languageCode);
        }
        if (language.equals("en")) {
            return true;
        }
        return false;
    }

    @Override
    public void loadPage(int page) {
        // The page number is ignored, and every call refreshes with the whole language list.
        refreshList(LanguageManager.getInstance().getLanguages());
    }
}
