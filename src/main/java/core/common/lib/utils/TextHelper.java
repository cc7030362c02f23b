package core.common.lib.utils;

import app.crypto.StringUtils;

/**
 * Texts the pages build from plain values.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * A version name as the about and update screens show it: "1.7.4" and "v1.7.4" both give
     * "V1.7.4". Null or blank gives "".
     */
    public static String format(String versionName) {
        String version = StringUtils.trimVersionName(versionName);
        return version.isEmpty() ? "" : "V" + version;
    }
}
