package app.session.manager;

import app.fcm.stats.MsgCountManager;

/**
 * State that belongs to one signed-in session and is dropped when the user signs out: the counts
 * of replies and likes addressed to that user.
 */
public class SessionManager {

    private static volatile SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        MsgCountManager manager = MsgCountManager.getInstance();
        manager.cacheBean.commentReplyCount = 0;
        manager.cacheBean.praiseRecCount = 0;
        manager.onComplete();
    }
}
