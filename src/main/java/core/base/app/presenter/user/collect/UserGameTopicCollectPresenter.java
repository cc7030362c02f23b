/*
 * Pages through the signed-in user's collected topics: each page number becomes a list request,
 * and the inherited pageCallback handles its result; this presenter itself removes no rows.
 */
package core.base.app.presenter.user.collect;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.paging.PagedPresenter;
import core.base.app.model.user.collect.UserGameTopicCollectModel;
import core.base.app.request.user.collect.TopicCollectListRequest;

/**
 * The signed-in user's collected topics, page by page.
 */
public class UserGameTopicCollectPresenter extends PagedPresenter<UserGameTopicCollectModel, CompilationsItem> {

    @Override
    public void loadPage(int page) {
        TopicCollectListRequest request = new TopicCollectListRequest();
        request.setPage(page);
        sendRequest(request, pageCallback);
    }
}
