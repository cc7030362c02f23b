/*
 * Message-center item for a comment reply, in which fastjson fills commentId and user on top of
 * the inherited MsgItemBean fields. Both getters derive their display data lazily: getContent
 * builds a styled line once and caches it, and getUser supplies a user even when the JSON had
 * none.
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

public class MsgCommentReplyItemBean extends MsgItemBean {

    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "user")
    public UserInfoBean user;

    @JSONField(serialize = false)
    public SpannableStringBuilder contentSpannable;

    /**
     * Builds the tip string, a space, then the label of content inside a gray ForegroundColorSpan.
     * The result stays cached in contentSpannable, so later changes to content show only after
     * that field is set back to null.
     */
    public SpannableStringBuilder getContent() {
        if (contentSpannable == null) {
            contentSpannable = new SpannableStringBuilder();
            contentSpannable.append(LibApplication.instance.getResources()
                    .getString(R.string
                            .playmods_text_msg_center_comment_reply_content_tip));
            contentSpannable.append(" ");
            int colorResId = R.color.color_text_gray_2;
            ContextUtils.appendSpan(contentSpannable,
                    new ForegroundColorSpan(LibApplication.instance.getResources()
                            .getColor(colorResId)), LibApplication.instance
                            .getLabel(content));
        }
        return contentSpannable;
    }

    /**
     * When the JSON had no "user", this builds one from the inherited userId, nickName and
     * headIcon and stores it, so repeated calls return the same non-null object.
     */
    public UserInfoBean getUser() {
        if (user == null) {
            user = new UserInfoBean();
            user.userId = userId;
            user.nickName = nickName;
            user.headIcon = headIcon;
        }
        return user;
    }
}
