package app.game.request;

import app.data.home.GameCategoryData;
import lib.net.request.ValueRequest;

/**
 * The category overview: all categories, the game categories and the app categories.
 */
public class GameCategoryRequest extends ValueRequest<GameCategoryData> {

    @Override
    public String getUrl() {
        return "game/info/categoryData";
    }
}
