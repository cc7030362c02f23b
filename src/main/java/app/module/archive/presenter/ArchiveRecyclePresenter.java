package app.module.archive.presenter;

import android.os.Bundle;

import com.dalbera.archive.bean.ArchiveBean;

import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;
import lib.net.request.ListRequest;

/**
 * A paged list of archives of one game (argument "packageName", by default the one game the tool
 * serves). Subclasses say which list through {@link #newRequest()}.
 */
public abstract class ArchiveRecyclePresenter<V extends PagedListPresenter<ArchiveBean>>
        extends PagedPresenter<V, ArchiveBean> {

    public String packageName = ArchiveBean.TK_PKG;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        packageName = arguments.getString(ArchiveMainPresenter.KEY_PACKAGE_NAME, ArchiveBean.TK_PKG);
    }

    /**
     * The request of this presenter's list, before its page is set.
     */
    public abstract ListRequest<ArchiveBean> newRequest();

    @Override
    public void loadPage(int page) {
        ListRequest<ArchiveBean> request = newRequest();
        request.setPage(page);
        request.setPageSize(getPageSize());
        sendRequest(request, pageCallback);
    }
}
