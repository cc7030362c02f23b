package app.core.client.listener.detail;

import com.dalbera.lib.bean.setting.LanguageBean;

/**
 * Hears the language picked in a language picker.
 */
public interface LanguageSelectListener {

    void onLanguageSelected(LanguageBean language);
}
