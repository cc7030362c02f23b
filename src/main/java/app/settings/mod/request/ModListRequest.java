/*
 * List request on the fixed mod/list path; setSourceId stores the id in params.sourceId.
 */
package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class ModListRequest extends ListRequest<GameInfoAndTagBean> {
    @Override
    public String getUrl() {
        return "mod/list";
    }

    public void setSourceId(String sourceId) {
        this.params.sourceId = sourceId;
    }
}
