/*
 * Builds a new items request for every page, with the current keyword as object name. A changed
 * keyword therefore applies from the next page loaded; setKeyword keeps it trimmed and never null.
 */
package app.core.archive.tk.presenter.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.common.tool.module.network.encyclopedias.EncyclopediasGoodsRequest;
import lib.net.request.ListRequest;

/**
 * The encyclopedia's items, narrowed by the search keyword.
 */
public class TkGoodsPresenter extends EncyclopediasListPresenter<TkGoodsBean> {

    @Override
    public ListRequest<TkGoodsBean> newRequest() {
        EncyclopediasGoodsRequest request = new EncyclopediasGoodsRequest();
        request.setObjectName(keyword);
        return request;
    }
}
