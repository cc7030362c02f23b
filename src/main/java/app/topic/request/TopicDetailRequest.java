package app.topic.request;

import app.data.home.CompilationsDetailData;
import lib.net.request.ValueRequest;

/**
 * A topic with its first page of games and whether the user has collected it.
 */
public class TopicDetailRequest extends ValueRequest<CompilationsDetailData> {

    public void setCompilationId(String compilationId) {
        params.compilationId = compilationId;
    }

    @Override
    public String getUrl() {
        return "compilations/detail";
    }
}
