/*
 * Receives the message-center list reply for LoadMsgTask. An error is passed to the presenter's
 * page callback as a newly created ResultBean, so the server's code and message are not forwarded.
 * On success the list goes on to MarkReadTask.
 */
package app.user.message2;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.crypto.BackgroundExecutor;

import java.util.List;

public class LoadMsgCallback extends RequestCallback<List<MsgCenterItemBean>> {

    public final LoadMsgTask task;

    public LoadMsgCallback(LoadMsgTask task) {
        this.task = task;
    }

    @Override
    public void onError(ResultBean<List<MsgCenterItemBean>> resultBean) {
        MsgCenterPresenter.pageCallbackOf(task.presenter).onError(new ResultBean<>());
    }

    @Override
    public void onSuccess(ResultBean<List<MsgCenterItemBean>> resultBean) {
        // Read-state marking is posted to BackgroundExecutor instead of running inside this callback.
        BackgroundExecutor.getInstance().post(new MarkReadTask(this, resultBean));
    }
}
