package app.core.plugin.account.login.config;

/**
 * Settings of the sign-in screens: the app key given to the sign-in providers.
 */
public class LoginConfig {

    private static volatile LoginConfig instance;

    private String appKey;

    public static LoginConfig getInstance() {
        if (instance == null) {
            synchronized (LoginConfig.class) {
                if (instance == null) {
                    instance = new LoginConfig();
                }
            }
        }
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
