/*
 * Builds a new recipes request for every page, with the current keyword as object name. A changed
 * keyword therefore applies from the next page loaded; setKeyword keeps it trimmed and never null.
 */
package app.core.archive.tk.presenter.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import app.common.tool.module.network.encyclopedias.EncyclopediasFoodsRequest;
import lib.net.request.ListRequest;

/**
 * The encyclopedia's recipes, narrowed by the search keyword.
 */
public class TkFoodsPresenter extends EncyclopediasListPresenter<TkFoodsBean> {

    @Override
    public ListRequest<TkFoodsBean> newRequest() {
        EncyclopediasFoodsRequest request = new EncyclopediasFoodsRequest();
        request.setObjectName(keyword);
        return request;
    }
}
