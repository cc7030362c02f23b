/*
 * Message-center item for a received praise, in which fastjson fills commentId and user.
 * getContent caches a styled line, and getUser never returns null.
 */
package com.dalbera.plugin.user.bean.msg;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;

import app.crypto.ContextUtils;

public class UserPraiseRecItemBean extends MsgItemBean {

    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "user")
    public UserInfoBean user;

    @JSONField(serialize = false)
    public SpannableStringBuilder contentSpannable;

    /**
     * Uses the same layout as the comment-reply item: the tip string, a space, then
     * getLabel(content) in gray. It is built on the first call and reused afterwards.
     */
    public SpannableStringBuilder getContent() {
        if (contentSpannable == null) {
            contentSpannable = new SpannableStringBuilder();
            contentSpannable.append(LibApplication.instance.getResources()
                    .getString(R.string
                            .playmods_text_msg_center_praise_rec_content_tip));
            contentSpannable.append(" ");
            ContextUtils
                    .appendSpan(contentSpannable,
                            new ForegroundColorSpan(LibApplication.instance.getResources()
                                    .getColor(R.color
                                            .color_text_gray_2)), LibApplication.instance
                            .getLabel(content));
        }
        return contentSpannable;
    }

    /**
     * When no "user" was parsed, this stores and returns an empty UserInfoBean, and unlike the
     * comment-reply item it copies no inherited fields into it.
     */
    public UserInfoBean getUser() {
        if (user == null) {
            user = new UserInfoBean();
        }
        return user;
    }

}
