/*
 * Comment row built from JSON: the comment, its author, the user it answers and a float star
 * rating. The getters replace any nested object left null by the JSON or by a setter with a fresh
 * one, so callers always get a non-null object. The row's view type is read from the wrapped
 * comment.
 */
package com.dalbera.android.bean.game.comment;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.android.bean.user.UserInfoBean;

import app.bean.AdItem;

public class CommentItemBean extends AdItem {

    @JSONField(name = "comment")
    public CommentBean comment = new CommentBean();

    @JSONField(name = "commentUser")
    public UserInfoBean commentUser = new UserInfoBean();

    @JSONField(name = "beRepliedUser")
    public UserInfoBean beRepliedUser = new UserInfoBean();

    @JSONField(name = "star")
    public float star = 0;

    public UserInfoBean getBeRepliedUser() {
        if (beRepliedUser == null) {
            beRepliedUser = new UserInfoBean();
        }
        return beRepliedUser;
    }

    public CommentBean getComment() {
        if (comment == null) {
            comment = new CommentBean();
        }
        return comment;
    }

    public UserInfoBean getCommentUser() {
        if (commentUser == null) {
            commentUser = new UserInfoBean();
        }
        return commentUser;
    }

    public void setBeRepliedUser(UserInfoBean beRepliedUser) {
        this.beRepliedUser = beRepliedUser;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    /**
     * Goes through getComment, so a null comment field yields a new CommentBean's view type rather
     * than a NullPointerException.
     */
    @Override
    public int getViewType() {
        return getComment().getViewType();
    }
}
