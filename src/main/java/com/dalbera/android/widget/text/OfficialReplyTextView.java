package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

import app.navigate.DetailNavigator;

/**
 * The team's reply under a comment: its text followed by its time; when it has pictures, a tap on
 * it opens them in the picture viewer. Set the pictures and the time before the text.
 */
public class OfficialReplyTextView extends ClickSpanTextView {

    public List<PictureViewItemBean> pictures;
    public String replyTime;

    public OfficialReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<String> images) {
        pictures = new ArrayList<>();
        for (String icon : images) {
            PictureViewItemBean picture = new PictureViewItemBean();
            picture.icon = icon;
            pictures.add(picture);
        }
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableStringBuilder all = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(replyTime)) {
            all.append("  ").append(replyTime);
        }
        if (pictures != null && !pictures.isEmpty()) {
            all.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DetailNavigator.openPictureViewer(widget.getContext(), pictures, 0, false);
                }
            }, 0, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(all, type);
    }
}
