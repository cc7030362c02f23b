package app.platform.plugin.user.request.message;

import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import lib.net.request.ValueRequest;

/**
 * One reply to the user's feedback, with the feedback it answers.
 */
public class FeedbackReplyDetailRequest extends ValueRequest<FeedbackReplyDetailBean> {

    public void setReplyId(String replyId) {
        params.id = replyId;
    }

    @Override
    public String getUrl() {
        return "feedback/reply/detail";
    }
}
