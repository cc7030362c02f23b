package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.main.lib.http.request.ListRequest;

/**
 * Paged mod list filtered by source id.
 */
public class ModListRequest extends ListRequest<GameInfoAndTagBean> {
    @Override
    public String getApiPath() {
        return "mod/list";
    }

    public void setSourceId(String sourceId) {
        this.params.sourceId = sourceId;
    }
}
