package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.main.lib.http.request.ListRequest;

/**
 * Paged form of mod/same. The id is stored as sourceId.
 */
public class ModSameGameRequest extends ListRequest<GameInfoAndTagBean> {
    @Override
    public String getApiPath() {
        return "mod/same";
    }

    public void setSameSourceId(String sameSourceId) {
        this.params.sourceId = sameSourceId;
    }
}
