package app.core.module.resource.update;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import app.core.SettingConfigHelper;

/**
 * Applies the language of the settings to the app's resources, so texts loaded from now on are
 * in that language.
 */
public class ResourceUpdater {

    private static volatile ResourceUpdater instance;

    public static ResourceUpdater getInstance() {
        if (instance == null) {
            synchronized (ResourceUpdater.class) {
                if (instance == null) {
                    instance = new ResourceUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing changes while the settings hold no language.
     */
    @SuppressWarnings("deprecation")
    public void reload(Context context) {
        String language = SettingConfigHelper.getInstance().getLanguage();
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language.replace('_', '-')));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
