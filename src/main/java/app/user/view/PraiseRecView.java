package app.user.view;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.platform.plugin.user.view.message.MsgListView;

/**
 * The list of praises of the user's comments.
 */
public interface PraiseRecView extends MsgListView<UserPraiseRecItemBean> {
}
