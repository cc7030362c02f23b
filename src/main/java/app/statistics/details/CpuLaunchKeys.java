/*
 * String constants for the CPU event. The id and key share the text "CPU", and four labels
 * distinguish launches and downloads on 32-bit and 64-bit phones. Nothing here runs; the values
 * only take effect where other code passes them on.
 */
package app.statistics.details;

public class CpuLaunchKeys {

    /**
     * ---------------------CPU_APP启动-----------------------
     **/

    public static final String cpuEventId = "CPU";

    public static final String cpuEventKey = "CPU";

    // 32位手机启动
    public static final String launch32Label = "32位手机启动";


    /**
     * ---------------------CPU_APP启动-----------------------
     **/

    // 64位手机启动
    public static final String launch64Label = "64位手机启动";


    /**
     * ---------------------32位手机下载-----------------------
     **/

    // 32位手机下载
    public static final String download32Label = "32位手机下载";


    /**
     * ---------------------64位手机下载-----------------------
     **/

    // 64位手机下载
    public static final String download64Label = "64位手机下载";

}
