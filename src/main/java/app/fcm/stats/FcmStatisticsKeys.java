package app.fcm.stats;

public class FcmStatisticsKeys {

  public static final String STATISTICS_NAME = "fcmStatistics";
  /**
   * 每次获取到token成功
   */
  public static final String TOKEN_REQUEST_SUCCESS = "tokenRequestSuccess";
  /**
   * 每次获取到token成功的总数
   */
  public static final String TOKEN_REQUEST_SUCCESS_TOTAL = "tokenRequestSuccessTotal";
  /**
   * 每次获取到token失败
   */
  public static final String TOKEN_REQUEST_FAIL = "tokenRequestFail";
  /**
   * 每次获取到token失败的次数
   */
  public static final String TOKEN_REQUEST_FAIL_TOTAL = "tokenRequestFailTotal";
  /**
   * 每次获取到token返回异常
   */
  public static final String TOKEN_REQUEST_ERROR = "tokenRequestError";

}
