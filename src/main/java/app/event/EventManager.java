package app.event;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells open screens that a comment changed, e.g. got a reply, so they can reload it. Listeners are
 * added once each and must remove themselves when their screen goes away.
 */
public class EventManager {

    /**
     * Hears changes of comments.
     */
    public interface CommentUpdateListener {
        /**
         * @param commentId the changed comment
         * @param oldValue  the comment as the sender knew it
         * @param newValue  what changed it, e.g. the new reply
         */
        void onCommentUpdated(int commentId, CommentItemBean oldValue, CommentItemBean newValue);
    }

    private static final EventManager INSTANCE = new EventManager();

    public final List<CommentUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(CommentUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CommentUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * A reply was posted to the comment.
     */
    public void notifyReply(int commentId, CommentItemBean comment, CommentItemBean reply) {
        for (CommentUpdateListener listener : listeners) {
            listener.onCommentUpdated(commentId, comment, reply);
        }
    }
}
