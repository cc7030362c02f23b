package app.common.tool.module.network.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import lib.net.request.ListRequest;

/**
 * One page of the encyclopedia's easter eggs (path archive/tk/encyclopedias/eggs).
 */
public class EncyclopediasEggRequest extends ListRequest<TkEggBean> {

    public EncyclopediasEggRequest() {
        setUrl("archive/tk/encyclopedias/eggs");
    }
}
