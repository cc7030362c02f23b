package app.user.view;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * The message center: the list of official messages and the unread counts of the other lists.
 */
public interface MsgCenterView extends ListPresenter, PagedListPresenter<MsgCenterItemBean> {

    /**
     * Official messages changed.
     */
    void updateMsgCount();

    void updateSystemMsgCount();

    void updateCommentReplyCount();

    void updatePraiseRecCount();

    /**
     * Redraws every count.
     */
    void refreshMsgCounts();
}
