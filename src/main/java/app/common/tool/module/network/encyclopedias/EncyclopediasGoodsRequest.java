package app.common.tool.module.network.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import lib.net.request.ListRequest;

/**
 * One page of the encyclopedia's items (path archive/tk/encyclopedias/goods), optionally only those
 * whose name contains a keyword.
 */
public class EncyclopediasGoodsRequest extends ListRequest<TkGoodsBean> {

    public EncyclopediasGoodsRequest() {
        setUrl("archive/tk/encyclopedias/goods");
    }

    /**
     * Empty or null lists every entry.
     */
    public void setObjectName(String name) {
        params.keyword = name == null || name.isEmpty() ? null : name;
    }
}
