/*
 * String constants for the GPStatistics event: an id and key with the same text, plus one label
 * for phones with GP installed and one for phones without.
 */
package app.statistics.details;

public class GpStatus {

    /**
     * ----------------------------------- GP状态 -----------------------------------
     **/
    public static final String gpEventId = "GPStatistics";

    public static final String gpEventKey = "GPStatistics";

    // 手机有安装GP
    public static final String gpInstalledLabel = "手机有安装GP";

    // 手机未安装GP
    public static final String gpNotInstalledLabel = "手机未安装GP";
}
