/*
 * Adds main-thread dispatch helpers and user-state handling to the application base class.
 * runOnMainThread, executeQueued and executeNamed pass their runnable down the chain to
 * executeImpl. Registering the download listener also subscribes this object to user-state
 * changes. After that, a logged-in state ties the messaging topic and push service to the user id,
 * and any other state clears the topic and resets the registration, session and push state.
 */
package app.base;

import login.impl.UserManager2;
import app.callback.StateListener;
import app.msg.request.FcmAccountRequest;
import app.push.service.PushHelper;
import app.session.manager.SessionManager;
import app.util.FcmTopicHelper;

public abstract class RunnableHost extends DownloadApplication implements StateListener {
    /**
     * Every path here ends in executeImpl with wait true, so the runnable is posted to the main
     * thread rather than run inline.
     */
    @Override
    public void runOnMainThread(Runnable runnable) {
        executeQueued(runnable, false);
    }

    public void executeQueued(Runnable runnable, Boolean invoked) {
        executeNamed(runnable, invoked, "");
    }

    public void executeNamed(Runnable runnable, Boolean invoked, String name) {
        executeImpl(runnable, invoked, name, true);
    }

    /**
     * With wait false the runnable runs inline on the caller's thread. The invoked and name
     * arguments are not read here.
     */
    public void executeImpl(Runnable runnable, Boolean invoked, String name, Boolean wait) {
        if (!wait) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * 监听用户状态
     *
     * @param state 用户状态值
     */
    @Override
    public void onStateChanged(final int state) {
        // 1：已登录
        if (1 == state) {
            // 设置FCM主题
            FcmTopicHelper.setFcmTopic(this, UserManager2.getInstance().getUserId());
            // The topic is set to the current user id before push is told of the login.
            PushHelper.onLogin(this);
        } else {
            // 设置FCM主题
            FcmTopicHelper.setFcmTopic(this, "");
            // 重置Fcm注册信息
            FcmAccountRequest.getInstance().resetRegistering();
            // Logout order: the topic is cleared and the messaging registration is reset first,
            // then the session, and push is notified last.
            SessionManager.getInstance().reset();
            PushHelper.onLogout(this);
        }
    }

    @Override
    public void registerDownloadListener() {
        super.registerDownloadListener();
        // Adds this object to UserManager2's listeners so that its onStateChanged can be called
        // when the user state changes.
        UserManager2.getInstance().addListener(this);
    }
}
