package core.base.app.presenter.video;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfo;

import app.json.JsonParser;
import common.module.video.presenter.VideoPresenter;

/**
 * Plays the video of one game. The game comes as JSON under "playmods_data"; its video field is
 * the address to play.
 */
public class GameVideoPlayPresenter extends VideoPresenter {

    public GameInfo gameInfo;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        String json = arguments.getString("playmods_data");
        if (!TextUtils.isEmpty(json)) {
            gameInfo = JsonParser.getInstance().fromJson(json, GameInfo.class);
        }
        if (gameInfo != null && !TextUtils.isEmpty(gameInfo.video)) {
            videoUrl = gameInfo.video;
        }
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
