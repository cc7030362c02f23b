package com.dalbera.plugin.user.model.feedback;

import android.content.Context;

import com.dalbera.plugin.user.bean.feedback.FeedbackIconBean;
import com.dalbera.plugin.user.bean.feedback.FeedbackTypeBean;

import java.util.List;

import app.callback.display.MessageDisplay;

/**
 * The feedback form as its presenter sees it. It also follows the soft keyboard, to keep the
 * contact field above it.
 */
public interface AppFeedbackView extends MessageDisplay {

    /**
     * The kinds of feedback to offer, one chip each.
     */
    void onRequestTypeSuc(List<FeedbackTypeBean> typeBeanList);

    /**
     * The attached screenshots, in slot order.
     */
    void setAppSettingItemIconBeanList(List<FeedbackIconBean> iconList);

    /**
     * Shows the installed app the feedback is about.
     */
    void showAppInfo(String packageName);

    void onKeyboardHeightChange(Context context, boolean keyboardOpen, int keyboardHeight);

    @Override
    default void show(Context context, boolean display, int maxDisplayHeight) {
        onKeyboardHeightChange(context, display, maxDisplayHeight);
    }
}
