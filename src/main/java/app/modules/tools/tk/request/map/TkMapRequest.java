package app.modules.tools.tk.request.map;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import lib.net.request.ListRequest;

/**
 * One page of the game's maps (path archive/tk/map).
 */
public class TkMapRequest extends ListRequest<TkMapBean> {

    public TkMapRequest() {
        setUrl("archive/tk/map");
    }
}
