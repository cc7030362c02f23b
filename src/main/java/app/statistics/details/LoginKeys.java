/*
 * String constants for the Login event. The id and key share the text "Login". The labels cover
 * login, registration and forgotten password, plus three third-party sign-ins (Google, Facebook,
 * Twitter), which share the prefix "三方登录_". Nothing here runs; callers pass these values on as the
 * event's arguments.
 */
package app.statistics.details;

public class LoginKeys {

    /**
     * ----------------------登陆----------------------------
     **/
    public static final String loginEventId = "Login";

    public static final String loginEventKey = "Login";

    // 登录
    public static final String loginLabel = "登录";


    /**
     * ----------------------注册----------------------------
     **/

    // 注册
    public static final String registerLabel = "注册";


    /**
     * ----------------------谷歌登陆----------------------------
     **/

    // 谷歌登录
    public static final String googleLoginLabel = "三方登录_谷歌";


    /**
     * ----------------------Facebook登陆----------------------------
     **/
    // facebook登录
    public static final String facebookLoginLabel = "三方登录_FB";


    /**
     * ----------------------TWITTER登陆----------------------------
     **/
    // twitter登录
    public static final String twitterLoginLabel = "三方登录_TWITTER";


    /**
     * ----------------------忘记密码----------------------------
     **/

    public static final String forgotPasswordLabel = "忘记密码";
}
