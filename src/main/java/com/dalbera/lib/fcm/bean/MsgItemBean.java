package com.dalbera.lib.fcm.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import app.data.jump.JumpTarget;

/**
 * One message, from a push or from a message list of the server. Its jump target (type, objId,
 * objValue), name, icon and content are the AdBean fields, so a tap on a message goes where an ad
 * would. msgType is the list it belongs to: official, system, comment_reply or comment_praise.
 */
public class MsgItemBean extends AdBean {

    @JSONField(name = "msgId")
    public String msgId;

    @JSONField(name = "msgType")
    public String msgType;

    /**
     * Title shown in the message row; the server sends it as "title".
     */
    @JSONField(name = "title", alternateNames = {"pushTitle"})
    public String pushTitle;

    /**
     * The whole message as JSON text (push data), or the replied text of a comment message.
     */
    @JSONField(name = "msgContent")
    public String msgContent;

    /**
     * Send time in milliseconds.
     */
    @JSONField(name = "time")
    public long time;

    @JSONField(name = "isRead")
    public boolean isRead;

    /**
     * The addressee; empty for messages to everyone.
     */
    @JSONField(name = "receiverUserId")
    public String receiverUserId;

    /**
     * The user who caused the message (who replied or praised).
     */
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "headIcon")
    public String headIcon;

    /**
     * Rows are kept by message id, so a message marked read refreshes its row (MsgListFragment).
     */
    @Override
    @JSONField(serialize = false)
    public String getHolderMapKey() {
        return msgId;
    }

    /**
     * A reply to the user's feedback; its content is shown after a notice text.
     */
    @JSONField(serialize = false)
    public boolean isFeedbackReply() {
        return JumpTarget.feedback_reply.name().equals(type);
    }
}
