/*
 * String constants for the Navigation event: an id and key with the same text, and one label for
 * each navigation target (home, discover, ranking, H5 games, mine). Each label starts with "导航_".
 * Nothing here runs.
 */
package app.statistics.details;

public class NavigationKeys {

    /**
     * ----------------------导航----------------------------
     **/
    public static final String navEventId = "Navigation";

    public static final String navEventKey = "Navigation";

    // 导航_首页
    public static final String navHomeLabel = "导航_首页";

    // 导航_发现
    public static final String navDiscoverLabel = "导航_发现";

    // 导航_排行榜
    public static final String navRankingLabel = "导航_排行榜";

    // 导航_H5游戏
    public static final String navH5GameLabel = "导航_H5游戏";

    // 导航_我的
    public static final String navMineLabel = "导航_我的";

}
