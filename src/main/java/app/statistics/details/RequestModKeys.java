/*
 * String constants for the requestMod event: an id and key with the same text, and labels for the
 * entry points from which the request can be made (all entries, home, discover, ranking and detail
 * pages). No code runs here.
 */
package app.statistics.details;

public class RequestModKeys {

    /**
     * ---------------------------求MOD-----------------------------
     **/
    public static final String requestModEventId = "requestMod";

    /**
     * Same text as requestModEventId; the two are kept as separate constants.
     */
    public static final String requestModEventKey = "requestMod";

    /**
     * 全部入口
     **/
    public static final String allEntranceLabel = "全部入口";

    /**
     * 首页
     **/
    public static final String homePageLabel = "首页";

    /**
     * 发现页
     **/
    public static final String discoverPageLabel = "发现页";

    /**
     * 排行榜
     **/
    public static final String rankingPageLabel = "排行榜";

    /**
     * 详情页
     **/
    public static final String detailPageLabel = "详情页";

}
