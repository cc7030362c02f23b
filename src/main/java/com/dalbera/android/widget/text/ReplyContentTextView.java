package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.bean.comment.CommentBean;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.data.config.feedback.FeedbackContent;
import app.game.comment.CommentTranslateRequest;
import app.net.callback.RequestCallback;

import net.playmods.R;

/**
 * The text of a comment or reply. A comment in another language than the app's ends with a
 * translate label: a tap shows the translation (asked of the server the first time), a second tap
 * the original again.
 */
public class ReplyContentTextView extends ClickSpanTextView {

    public CommentBean commentBean;

    public ReplyContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommentBean(CommentBean comment) {
        commentBean = comment;
        boolean translated = comment.showTranslate && !TextUtils.isEmpty(comment.translateContent);
        SpannableStringBuilder text = new SpannableStringBuilder(translated ? comment.translateContent : comment.content);
        if (comment.needTranslate) {
            int start = text.append("  ").length();
            text.append(getResources().getString(translated ? R.string.playmods_text_comment_show_original : R.string.playmods_text_comment_translate));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    toggleTranslation(comment);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    public void toggleTranslation(CommentBean comment) {
        if (comment.showTranslate || !TextUtils.isEmpty(comment.translateContent)) {
            comment.showTranslate = !comment.showTranslate;
            setCommentBean(comment);
            return;
        }
        if (comment.translating) {
            return;
        }
        comment.translating = true;
        new CommentTranslateRequest().setCommentId(String.valueOf(comment.id)).setCallback(new RequestCallback<FeedbackContent>() {
            @Override
            public void onSuccess(ResultBean<FeedbackContent> result) {
                if (result.data != null && !TextUtils.isEmpty(result.data.content)) {
                    comment.translateContent = result.data.content;
                    comment.showTranslate = true;
                    // The row may show another comment by now.
                    if (commentBean == comment) {
                        setCommentBean(comment);
                    }
                }
            }

            @Override
            public void onFailure(ResultBean<FeedbackContent> result) {
                EventTracker.getInstance().showToast(result.msg);
            }

            @Override
            public void onFinish(ResultBean<FeedbackContent> result) {
                comment.translating = false;
            }
        }).setContext(getContext()).execute();
    }
}
