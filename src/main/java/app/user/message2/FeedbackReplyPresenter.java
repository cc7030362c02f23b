/*
 * Loads the detail of a single feedback reply. onCreate must run first because it reads the reply
 * id that loadData puts on the request. On success the view gets the detail bean, and any error
 * shows the load-failed state.
 */
package app.user.message2;

import android.os.Bundle;

import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.platform.plugin.user.request.message.FeedbackReplyDetailRequest;
import app.platform.plugin.user.view.message.FeedbackReplyView;

public class FeedbackReplyPresenter extends BasePresenter<FeedbackReplyView> {

    public String replyId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // getString returns null when the bundle has no _id entry, and the request then carries a
        // null id.
        replyId = bundle.getString("_id");
    }

    @Override
    public void loadData() {
        FeedbackReplyDetailRequest request = new FeedbackReplyDetailRequest();
        request.setReplyId(replyId);
        sendRequest(request, new RequestCallback<FeedbackReplyDetailBean>() {
            @Override
            public void onSuccess(ResultBean<FeedbackReplyDetailBean> resultBean) {
                view.setResponse2FeedbackBean(resultBean.data);
            }

            @Override
            public void onError(ResultBean<FeedbackReplyDetailBean> resultBean) {
                view.showLoadFail();
            }
        });
    }
}
