/*
 * Sends a mark-read request to the message/read/type path, for one type through markTypeRead or
 * with no type set through markAllRead.
 */
package app.msg.request;

import lib.net.request.ValueRequest;

public class MessageReadTypeRequest extends ValueRequest<String> {

    public static void markAllRead() {
        new MessageReadTypeRequest().execute();
    }

    public static void markTypeRead(String type) {
        new MessageReadTypeRequest().setType(type).execute();
    }

    public MessageReadTypeRequest setType(String type) {
        params.msgType = type;
        return this;
    }

    @Override
    public String getUrl() {
        return "message/read/type";
    }
}
