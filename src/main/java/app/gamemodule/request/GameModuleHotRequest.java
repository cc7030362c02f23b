/*
 * Requests a list of module items from the archive/hot endpoint with keyword and page parameters.
 * The page is sent as a string, so page 3 becomes "3".
 */
package app.gamemodule.request;

import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import lib.net.request.ListRequest;

public class GameModuleHotRequest extends ListRequest<GameModuleItemBean> {

    @Override
    public String getUrl() {
        return "archive/hot";
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setPage(int page) {
        params.page = String.valueOf(page);
    }
}
