package app.topic.request;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import lib.net.request.ListRequest;

/**
 * One page of the topics (compilations), newest first.
 */
public class CompilationsListRequest extends ListRequest<CompilationsItem> {

    @Override
    public String getUrl() {
        return "compilations/list";
    }
}
