/*
 * Describes a distribution channel: version data, a display label, a description and related
 * lists. The list fields start empty rather than null.
 */
package app.data.config.platform;

import app.ranking.home.HomeRankSubPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PlatformInfo {
    public static final String PLAY_MODS = "PLAY_MODS";
    public static final String GOOGLE = "GOOGLE";

    public String version;//对应版本
    public int versionCode;
    public String channel;//渠道名称
    public String label = "";//渠道别名
    public String extra = "";//渠道描述
    public HomeRankSubPagerFragment mode;
    public List<CountryBean> packageList = new ArrayList<>();
    public List<ChannelConfig> itemList = new ArrayList<>();

    /**
     * Returns label, not channel. label defaults to an empty string.
     */
    public String getChannel() {
        return label;
    }

    /**
     * Exact, case-sensitive comparison. A null channel gives false.
     */
    public boolean isPlayMods() {
        return PLAY_MODS.equals(channel);
    }
}
