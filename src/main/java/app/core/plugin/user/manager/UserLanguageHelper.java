package app.core.plugin.user.manager;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Makes the user's language the default locale of the process, which dates and numbers follow.
 */
public class UserLanguageHelper {

    private static volatile UserLanguageHelper instance;

    public static UserLanguageHelper getInstance() {
        if (instance == null) {
            synchronized (UserLanguageHelper.class) {
                if (instance == null) {
                    instance = new UserLanguageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A language tag such as "en" or "pt-BR"; empty leaves the locale as it is.
     */
    public void setLanguage(String language) {
        if (!TextUtils.isEmpty(language)) {
            Locale.setDefault(Locale.forLanguageTag(language.replace('_', '-')));
        }
    }
}
