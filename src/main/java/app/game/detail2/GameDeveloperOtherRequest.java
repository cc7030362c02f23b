/*
 * Loads a GameInfoAndTagBean for a developer whose id is placed in the path, not in RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ObjectRequest;

public class GameDeveloperOtherRequest extends ObjectRequest<GameInfoAndTagBean> {

    /**
     * getUrl reads this field when it is called; if it is still null, concatenation gives
     * game/info/developer/other/null.
     */
    public String developerId;
    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    @Override
    public String getUrl() {
        return "game/info/developer/other/" + developerId;
    }

    /**
     * Passes code and msg straight to the base failure handling.
     */
    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
    }

}
