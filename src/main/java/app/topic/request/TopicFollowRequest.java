package app.topic.request;

import lib.net.request.ValueRequest;

/**
 * Collects a topic or cancels the collect; the caller sets the path (compilations/collect or
 * compilations/cancel/collect). The reply is the new collected state.
 */
public class TopicFollowRequest extends ValueRequest<Boolean> {

    public void setCompilationId(String compilationId) {
        params.compilationId = compilationId;
    }
}
