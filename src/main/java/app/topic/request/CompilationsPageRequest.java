package app.topic.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of the games of a topic.
 */
public class CompilationsPageRequest extends ListRequest<GameInfoAndTagBean> {

    public void setCompilationId(String compilationId) {
        params.compilationId = compilationId;
    }

    @Override
    public String getUrl() {
        return "compilations/games";
    }
}
