package com.dalbera.plugin.user.bean.feedback;

import app.bean.AdItem;

/**
 * One screenshot attached to a feedback: icon is the picked picture's local path, shown in its
 * slot and in the picture viewer.
 */
public class FeedbackIconBean extends AdItem {

    public String icon;

    public FeedbackIconBean() {
    }

    public FeedbackIconBean(String icon) {
        this.icon = icon;
    }
}
