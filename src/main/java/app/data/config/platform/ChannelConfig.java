/*
 * Holds a list of platform items, which starts empty rather than null, and a config field whose
 * type is a fragment.
 */
package app.data.config.platform;

import app.ranking.home.HomeRankingGameNewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelConfig {
    public List<PlatformItem> platforms = new ArrayList<>();//渠道列表
    public HomeRankingGameNewPagerFragment config;
}
