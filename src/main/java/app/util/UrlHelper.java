package app.util;

import app.core.SettingConfigHelper;

/**
 * Server addresses, all built on the base address stored in the app's settings.
 */
public class UrlHelper {

    public static String getBaseUrl() {
        return SettingConfigHelper.getInstance().getConfig().base_url;
    }

    /**
     * A bare host such as api.example as a base address.
     */
    public static String realUrl(String host) {
        return "http://" + host + "/app/";
    }

    /**
     * Followed by a version id, the address of that version's file.
     */
    public static String getDownloadBaseUrl() {
        return getBaseUrl() + "game/download/";
    }

    /**
     * The address of the app's own newest package.
     */
    public static String getDownloadUrl() {
        return getBaseUrl() + "content/release/download";
    }
}
