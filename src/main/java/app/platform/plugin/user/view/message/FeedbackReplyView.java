package app.platform.plugin.user.view.message;

import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import common.lib.core.view.LoadingView;

/**
 * The feedback reply detail page (FeedbackReplyPresenter): the feedback and the reply to it, or
 * the load-failed state.
 */
public interface FeedbackReplyView extends LoadingView {

    void setResponse2FeedbackBean(FeedbackReplyDetailBean bean);

    void showLoadFail();
}
