/*
 * Describes a request to the archive/category endpoint that returns one category object. setPage
 * stores the page number as a string parameter.
 */
package app.gamemodule.request;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;

import lib.net.request.ObjectRequest;

public class GameModuleCategoryRequest extends ObjectRequest<GameModuleCategoryItemBean> {

    @Override
    public String getUrl() {
        return "archive/category";
    }

    public void setPage(int page) {
        params.page = String.valueOf(page);
    }
}
