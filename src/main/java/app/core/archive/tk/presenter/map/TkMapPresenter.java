/*
 * Each page gets a new TkMapRequest with its page number and the inherited page size. Its rows
 * come back through the inherited pageCallback.
 */
package app.core.archive.tk.presenter.map;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.modules.tools.tk.request.map.TkMapRequest;
import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;

/**
 * The game's maps, page by page.
 */
public class TkMapPresenter extends PagedPresenter<PagedListPresenter<TkMapBean>, TkMapBean> {

    @Override
    public void loadPage(int page) {
        TkMapRequest request = new TkMapRequest();
        request.setPage(page);
        request.setPageSize(getPageSize());
        sendRequest(request, pageCallback);
    }
}
