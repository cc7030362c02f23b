/*
 * Paged list of compilations: each page is fetched with a CompilationsListRequest for that page
 * number and delivered through the shared pageCallback.
 */
package app.topic;

import app.paging.PagedPresenter;
import lib.net.request.ListRequest;
import app.topic.request.CompilationsListRequest;
import app.topic.ui.CompilationsView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

public class CompilationsPresenter extends PagedPresenter<CompilationsView, CompilationsItem> {

    @Override
    public void loadPage(int page) {
        ListRequest<CompilationsItem> request = new CompilationsListRequest();
        request.setPage(page);
        startRequest(request, pageCallback);
    }

}
