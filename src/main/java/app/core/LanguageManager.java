package app.core;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dalbera.lib.bean.setting.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app is translated into and the one in use: the language chosen in the
 * settings, else the device's when supported, else English.
 */
public class LanguageManager {

    public static final String DEFAULT_LANG = "en";

    /**
     * Codes of the languages the app's texts exist in.
     */
    public static final String[] SUPPORTED = {DEFAULT_LANG};

    private static volatile LanguageManager instance;

    public static LanguageManager getInstance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    public boolean isSupported(String lang) {
        for (String code : SUPPORTED) {
            if (code.equals(lang)) {
                return true;
            }
        }
        return false;
    }

    public String getCurrentLangCode() {
        String chosen = SettingConfigHelper.getInstance().getConfig().lang;
        if (!TextUtils.isEmpty(chosen) && isSupported(chosen)) {
            return chosen;
        }
        String device = Resources.getSystem().getConfiguration().locale.getLanguage();
        return isSupported(device) ? device : DEFAULT_LANG;
    }

    /**
     * The supported languages, each named in its own language.
     */
    public List<LanguageBean> getLanguages() {
        List<LanguageBean> languages = new ArrayList<>();
        for (String code : SUPPORTED) {
            Locale locale = new Locale(code);
            languages.add(new LanguageBean(code, locale.getDisplayLanguage(locale)));
        }
        return languages;
    }
}
