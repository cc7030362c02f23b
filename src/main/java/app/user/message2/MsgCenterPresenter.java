/*
 * Loads the message-center list through a chain: loadPage posts LoadMsgTask to the background
 * executor, its callback posts MarkReadTask, and that task posts ApplyReadResultTask to the main
 * thread. The static helpers give these tasks access to pageCallback and sendRequest.
 */
package app.user.message2;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.net.callback.RequestCallback;

import lib.net.request.Request;
import app.paging.PagedPresenter;
import app.crypto.BackgroundExecutor;
import app.user.view.MsgCenterView;

public class MsgCenterPresenter extends PagedPresenter<MsgCenterView, MsgCenterItemBean> {

    // 供同包的加载任务访问分页回调
    public static RequestCallback pageCallbackOf(MsgCenterPresenter presenter) {
        return presenter.pageCallback;
    }

    // 供同包的加载任务发起请求
    public static void sendRequestFor(MsgCenterPresenter presenter, Request request, RequestCallback callback) {
        presenter.sendRequest(request, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadPage(int page) {
        BackgroundExecutor.getInstance().post(new LoadMsgTask(this));
    }
}
