package app.user.view;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.platform.plugin.user.view.message.MsgListView;

/**
 * The system message list.
 */
public interface SystemMsgView extends MsgListView<SystemMsgBean> {
}
