package com.dalbera.plugin.user.bean.msg;

import com.dalbera.lib.fcm.bean.MsgItemBean;

/**
 * An official message as a row of the message center.
 */
public class MsgCenterItemBean extends MsgItemBean {

    /**
     * Copies the fields the row shows and its jump target; the copy starts unread.
     */
    public static MsgCenterItemBean buildMsgCenterItemBean(MsgItemBean bean) {
        MsgCenterItemBean item = new MsgCenterItemBean();
        item.msgId = bean.msgId;
        item.msgType = bean.msgType;
        item.objId = bean.objId;
        item.objValue = bean.objValue;
        item.type = bean.type;
        item.name = bean.name;
        item.icon = bean.icon;
        item.pushTitle = bean.pushTitle;
        item.content = bean.content;
        item.time = bean.time;
        return item;
    }
}
