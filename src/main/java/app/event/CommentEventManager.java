package app.event;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells open screens that the user posted a new comment (review), e.g. so a game's comment tab
 * reloads. Listeners register once each and unregister when their screen goes away.
 */
public class CommentEventManager {

    /**
     * Hears new comments.
     */
    public interface CommentPostListener {
        void onCommentPosted(CommentItemBean comment);
    }

    private static final CommentEventManager INSTANCE = new CommentEventManager();

    public final List<CommentPostListener> listeners = new CopyOnWriteArrayList<>();

    public static CommentEventManager getInstance() {
        return INSTANCE;
    }

    public void register(CommentPostListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(CommentPostListener listener) {
        listeners.remove(listener);
    }

    public void notifyComment(CommentItemBean comment) {
        for (CommentPostListener listener : listeners) {
            listener.onCommentPosted(comment);
        }
    }
}
