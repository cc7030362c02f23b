/*
 * Holds the app's settings in one SettingConfigBean, data, which the base helper keeps under the
 * file name below. Getters read fields of that bean, and each setter changes one field and then
 * calls save() at once. getLang falls back to LanguageManager when no language is stored, and
 * LanguageManager reads this same bean.
 */
package app.core;

import android.text.TextUtils;

import com.dalbera.lib.bean.setting.SettingConfigBean;

import app.settings.BaseSettingHelper;
import app.settings.SettingListener;

/**
 * The app's own settings (language, server address, push token, switches), kept in one file.
 */
public class SettingConfigHelper extends BaseSettingHelper<SettingConfigBean, SettingListener> {

    private static volatile SettingConfigHelper instance;

    /**
     * Double-checked locking: the volatile field lets other threads see only a fully built
     * instance.
     */
    public static SettingConfigHelper getInstance() {
        if (instance == null) {
            synchronized (SettingConfigHelper.class) {
                if (instance == null) {
                    instance = new SettingConfigHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void initData() {
        // The getters and setters use data without a null check, so if the base initData leaves it
        // null, a default bean is put in its place.
        super.initData();
        if (data == null) {
            data = new SettingConfigBean();
        }
    }

    @Override
    public String getFileName() {
        return "playmods.setting.conf";
    }

    public SettingConfigBean getConfig() {
        return data;
    }

    /**
     * The bean that holds the push token.
     */
    public SettingConfigBean getPushInfo() {
        return data;
    }

    public void setPushToken(String token) {
        data.pushToken = token;
        save();
    }

    /**
     * The language in use: the one chosen in the settings, else LanguageManager's default.
     */
    public String getLang() {
        // With no stored language, LanguageManager gives the device's language if supported, else
        // "en". A stored language is returned as it is.
        return TextUtils.isEmpty(data.lang) ? LanguageManager.getInstance().getCurrentLangCode() : data.lang;
    }

    public String getLanguage() {
        return getLang();
    }

    public void setLanguage(String lang) {
        data.lang = lang;
        save();
    }

    public boolean isLogEnabled() {
        return data.logEnable;
    }

    public void setTokenLog(int level) {
        data.tokenLog = level;
        save();
    }

    public void setDownByWifi(boolean downByWifi) {
        data.downByWifi = downByWifi;
        save();
    }

    public void setAppUpdateVersion(int versionCode) {
        data.app_update_version = versionCode;
        save();
    }

    public void markModsTipShown() {
        data.hasRequestModsTip = true;
        save();
    }
}
