/*
 * Single-object request on mod/same; the id set here goes into params.sourceId, as in
 * ModSameGameRequest's list call.
 */
package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ObjectRequest;

public class ModSameRequest extends ObjectRequest<GameInfoAndTagBean> {
    @Override
    public String getUrl() {
        return "mod/same";
    }

    public void setSameId(String sameId) {
        this.params.sourceId = sameId;
    }
}
