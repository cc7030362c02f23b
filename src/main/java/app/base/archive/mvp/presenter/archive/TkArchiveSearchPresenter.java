/*
 * Builds the paged archive-list request for a keyword search over the game's shared archives.
 * setKeyword and setOrdering fill the two fields, and newRequest copies them into each new
 * ArchiveListRequest.
 */
package app.base.archive.mvp.presenter.archive;

import com.dalbera.archive.bean.ArchiveBean;

import app.base.archive.mvp.view.archive.TkArchiveSearchView;
import app.module.archive.presenter.ArchiveRecyclePresenter;
import core.platform.archive.request.ArchiveListRequest;
import lib.net.request.ListRequest;

/**
 * The shared archives of the game that match a keyword, top ones ("0") or newest ("1") first.
 */
public class TkArchiveSearchPresenter extends ArchiveRecyclePresenter<TkArchiveSearchView> {

    public String keyword = "";
    public String ordering = TkArchiveNewPresenter.TYPE_TOP;

    public void setKeyword(String keyword) {
        // A null keyword becomes empty, and others lose surrounding spaces, so "  egg " is sent as
        // "egg".
        this.keyword = keyword == null ? "" : keyword.trim();
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    @Override
    public ListRequest<ArchiveBean> newRequest() {
        ArchiveListRequest request = new ArchiveListRequest();
        request.setPackageName(packageName);
        // The ordering travels in the request's type field, the same field TkArchiveNewPresenter
        // fills with TYPE_TOP or TYPE_NEW.
        request.setType(ordering);
        request.setKeyword(keyword);
        return request;
    }
}
