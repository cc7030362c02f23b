/*
 * List request on mod/same; the id set here goes into params.sourceId, the same field
 * ModSameRequest uses for its single-object call.
 */
package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class ModSameGameRequest extends ListRequest<GameInfoAndTagBean> {
    @Override
    public String getUrl() {
        return "mod/same";
    }

    public void setSameSourceId(String sameSourceId) {
        this.params.sourceId = sameSourceId;
    }
}
