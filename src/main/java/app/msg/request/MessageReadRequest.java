/*
 * Marks one message read: markRead first passes the id to the listener proxy that matches the
 * type, then sends it to the message/read path.
 */
package app.msg.request;

import app.msg.db.SystemMsgTable;
import app.fcm.stats.MsgListenerProxy;

import lib.net.request.ValueRequest;

/** 接口：标记消息已读 */
public class MessageReadRequest extends ValueRequest<String> {

    public static void markRead(String type, String msgId) {
        // Only the system, praise and reply types reach a proxy; official or unknown types go
        // straight to the request.
        if (SystemMsgTable.TYPE_SYSTEM.equals(type)) {
            MsgListenerProxy.getSystemInstance().onError(msgId);
        } else if (SystemMsgTable.TYPE_COMMENT_PRAISE.equals(type)) {
            MsgListenerProxy.getPraiseInstance().onError(msgId);
        } else if (SystemMsgTable.TYPE_COMMENT_REPLY.equals(type)) {
            MsgListenerProxy.getReplyInstance().onError(msgId);
        }
        new MessageReadRequest().setMsgId(msgId).execute();
    }

    public MessageReadRequest setMsgId(String msgId) {
        params.msgId = msgId;
        return this;
    }

    @Override
    public String getUrl() {
        return "message/read";
    }
}
