/*
 * One notification message as fastjson reads it: notification title and content, a separate
 * content string, message type, an id held both as text and as an int, icon, user, read flag and
 * time. Keys missing from the JSON leave null, 0 or false.
 */
package app.model.notify;

import com.alibaba.fastjson.annotation.JSONField;

public class NotifyMessage {
    @JSONField(name = "notifyTitle")
    public String notifyTitle;

    @JSONField(name = "notifyContent")
    public String notifyContent;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "msgType")
    public String msgType;

    @JSONField(name = "msgIdStr")
    public String msgIdStr;

    @JSONField(name = "msgId")
    public int msgId;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "isRead")
    public boolean isRead;

    @JSONField(name = "time")
    public long time;
}
