/*
 * Requests a list of module items from the archive/latest endpoint with keyword and page
 * parameters. The page is sent as a string, so page 2 becomes "2".
 */
package app.gamemodule.request;

import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import lib.net.request.ListRequest;

public class GameModuleLatestRequest extends ListRequest<GameModuleItemBean> {

    @Override
    public String getUrl() {
        return "archive/latest";
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setPage(int page) {
        params.page = String.valueOf(page);
    }
}
