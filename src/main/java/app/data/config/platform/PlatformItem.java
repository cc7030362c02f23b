/*
 * Describes one platform entry: its name, channel, package name, icon and version code.
 */
package app.data.config.platform;

import app.ranking.home.RankNewItemFragment;

public class PlatformItem {

    public static final String PM = "pm";
    public static final String GOOGLE = "google";

    public String platformName;//名称
    public String channel;//渠道名称
    public String packageName;//对应包名
    public String iconUrl;//图标
    public int versionCode;
    public RankNewItemFragment platformConfig;

    /**
     * Case-sensitive match against the lowercase constant, so a channel of "GOOGLE" returns false.
     */
    public boolean isGoogle() {
        return GOOGLE.equals(channel);
    }
}
