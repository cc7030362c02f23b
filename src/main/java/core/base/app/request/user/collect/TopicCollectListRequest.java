package core.base.app.request.user.collect;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import lib.net.request.ListRequest;

/**
 * One page of the topics (compilations) the signed-in user collected, newest first.
 */
public class TopicCollectListRequest extends ListRequest<CompilationsItem> {

    @Override
    public String getUrl() {
        return "compilations/collectList";
    }
}
