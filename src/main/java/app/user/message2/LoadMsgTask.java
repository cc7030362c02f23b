/*
 * Runs on the background executor for each message-center load, refreshing message counts and then
 * sending the list request with a callback that keeps this task.
 */
package app.user.message2;

import app.fcm.stats.MsgCountManager;
import app.platform.plugin.user.request.message.LoadMsgRequest;

public class LoadMsgTask implements Runnable {

    public final MsgCenterPresenter presenter;

    public LoadMsgTask(MsgCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MsgCountManager.getInstance().refreshMessages(true);
        MsgCenterPresenter.sendRequestFor(presenter, new LoadMsgRequest(), new LoadMsgCallback(this));
    }
}
