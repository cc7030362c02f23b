package com.dalbera.plugin.user.request.feedback;

import android.text.TextUtils;

import java.util.List;

import lib.net.request.ValueRequest;

/**
 * Sends a feedback: its kind, text, contact address, the game or app it is about and the stored
 * names of its uploaded screenshots.
 */
public class FeedbackSubmitRequest extends ValueRequest<String> {

    @Override
    public String getUrl() {
        return "feedback/submit";
    }

    public void setType(int type) {
        params.type = String.valueOf(type);
    }

    public void setContent(String content) {
        params.content = content;
    }

    public void setContact(String contact) {
        params.contact = contact;
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    /**
     * Sent as one comma-separated text; none is not sent.
     */
    public void setImages(List<String> keys) {
        params.imageList = keys == null || keys.isEmpty() ? null : TextUtils.join(",", keys);
    }
}
