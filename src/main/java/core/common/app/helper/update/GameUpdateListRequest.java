package core.common.app.helper.update;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import lib.net.request.ObjectRequest;

/**
 * The games among the installed packages that the server has a newer version of.
 */
public class GameUpdateListRequest extends ObjectRequest<GameInfoAndTagBean> {

    public void setPackageNames(String packageNames) {
        params.packageNames = packageNames;
    }

    @Override
    public String getUrl() {
        return "game/info/checkUpdate";
    }
}
