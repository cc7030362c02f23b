package app.request.game.update;

import lib.net.request.ValueRequest;

/**
 * Asks the server to update a game's mod to the version installed on the device.
 */
public class AppUpdateRequest extends ValueRequest<String> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        params.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        params.versionCode = versionCode;
    }

    @Override
    public String getUrl() {
        return "game/info/requestUpdate";
    }
}
