package app.core.archive.tk.presenter.encyclopedias;

import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;
import lib.net.request.ListRequest;

/**
 * One page of the encyclopedia (items, recipes or easter eggs), page by page, narrowed by the
 * keyword typed in the search box where the page has one.
 */
public abstract class EncyclopediasListPresenter<T> extends PagedPresenter<PagedListPresenter<T>, T> {

    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
    }

    /**
     * The request of this page's list, before its page is set.
     */
    public abstract ListRequest<T> newRequest();

    @Override
    public void loadPage(int page) {
        ListRequest<T> request = newRequest();
        request.setPage(page);
        request.setPageSize(getPageSize());
        sendRequest(request, pageCallback);
    }
}
