/*
 * Requests one module's detail from the archive/get endpoint. setDetailId puts the id into the
 * request parameters.
 */
package app.gamemodule.request;

import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import lib.net.request.ValueRequest;

public class GameModuleDetailRequest extends ValueRequest<GameModuleDetailBean> {

    @Override
    public String getUrl() {
        return "archive/get";
    }

    public void setDetailId(String id) {
        params.detailId = id;
    }

}
