/*
 * System message item whose display text is built lazily from the inherited message fields.
 * buildSystemMsgBean converts a generic MsgItemBean into this type, and getContent then styles
 * feedback replies differently from other messages.
 */
package com.dalbera.plugin.user.bean.msg;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;

import app.crypto.ContextUtils;

public class SystemMsgBean extends MsgItemBean {

    @JSONField(serialize = false)
    public SpannableStringBuilder contentSpannable;

    /**
     * Copies msgId, objId, objValue, type, name, pushTitle, content and time, and every other
     * inherited field keeps its default. contentSpannable starts null, so the first getContent
     * call builds the text.
     */
    public static SystemMsgBean buildSystemMsgBean(MsgItemBean bean) {
        SystemMsgBean sysBean = new SystemMsgBean();
        sysBean.msgId = bean.msgId;
        sysBean.objId = bean.objId;
        sysBean.objValue = bean.objValue;
        sysBean.type = bean.type;
        sysBean.name = bean.name;
        sysBean.pushTitle = bean.pushTitle;
        sysBean.content = bean.content;
        sysBean.time = bean.time;
        return sysBean;
    }


    /**
     * A feedback reply shows the notice string followed directly, with no space, by content in
     * gray, while any other message shows content unstyled. The text is built once and then
     * reused.
     */
    public SpannableStringBuilder getContent() {
        if (contentSpannable == null) {
            contentSpannable = new SpannableStringBuilder();
            if (isFeedbackReply()) {
                contentSpannable.append(LibApplication.instance.getResources().getString(R.string
                        .playmods_text_feedback_resp_notice));
                ContextUtils.appendSpan(contentSpannable,
                        new ForegroundColorSpan(LibApplication.instance.getResources()
                                .getColor(R.color.color_text_gray_2)), content);
            } else {
                contentSpannable.append(content);
            }
        }
        return contentSpannable;
    }

}
