package app.common.tool.module.network.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import lib.net.request.ListRequest;

/**
 * One page of the encyclopedia's recipes (path archive/tk/encyclopedias/foods), optionally only those
 * whose name contains a keyword.
 */
public class EncyclopediasFoodsRequest extends ListRequest<TkFoodsBean> {

    public EncyclopediasFoodsRequest() {
        setUrl("archive/tk/encyclopedias/foods");
    }

    /**
     * Empty or null lists every entry.
     */
    public void setObjectName(String name) {
        params.keyword = name == null || name.isEmpty() ? null : name;
    }
}
