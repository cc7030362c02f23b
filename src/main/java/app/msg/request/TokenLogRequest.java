/*
 * Sends a token log level to the account/tokenLog path and stores that level in the settings
 * config once the request succeeds. Both ensure methods send only when the stored level is below
 * two, so after either one succeeds, neither sends again.
 */
package app.msg.request;

import app.bean.ResultBean;
import app.core.SettingConfigHelper;

import app.net.callback.RequestCallback;
import lib.net.request.ValueRequest;

public class TokenLogRequest extends ValueRequest<String> {

    public static final int TOKEN_LEVEL_TWO = 2;
    public static final int TOKEN_LEVEL_THREE = 3;

    public void setLogLevel(int level) {
        params.logLevel = level;
    }

    public static void ensureTokenLevelThree() {
        // Example: a stored level of 0 or 1 sends level three, while a stored level of 2 or 3
        // sends nothing, because the test is against level two.
        if (SettingConfigHelper.getInstance().getConfig().tokenLog < TOKEN_LEVEL_TWO) {
            TokenLogRequest req = new TokenLogRequest();
            req.setLogLevel(TOKEN_LEVEL_THREE);
            req.setCallback(new RequestCallback<String>() {
                @Override
                public void onSuccess(ResultBean<String> result) {
                    // The level is stored only in onSuccess; a failed request leaves it unchanged,
                    // so a later call sends again.
                    SettingConfigHelper.getInstance().setTokenLog(TOKEN_LEVEL_THREE);
                }
            });
            req.execute();
        }
    }

    public static void ensureTokenLevelTwo() {
        if (SettingConfigHelper.getInstance().getConfig().tokenLog < TOKEN_LEVEL_TWO) {
            TokenLogRequest req = new TokenLogRequest();
            req.setLogLevel(TOKEN_LEVEL_TWO);
            req.setCallback(new RequestCallback<String>() {
                @Override
                public void onSuccess(ResultBean<String> result) {
                    SettingConfigHelper.getInstance().setTokenLog(TOKEN_LEVEL_TWO);
                }
            });
            req.execute();
        }
    }

    @Override
    public String getUrl() {
        return "account/tokenLog";
    }
}
