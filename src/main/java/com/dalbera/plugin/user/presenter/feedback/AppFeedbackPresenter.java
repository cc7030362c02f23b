package com.dalbera.plugin.user.presenter.feedback;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.bean.feedback.FeedbackIconBean;
import com.dalbera.plugin.user.bean.feedback.FeedbackTypeBean;
import com.dalbera.plugin.user.model.feedback.AppFeedbackView;
import com.dalbera.plugin.user.request.feedback.FeedbackSubmitRequest;
import com.dalbera.plugin.user.request.feedback.FeedbackTypeRequest;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.presenter.ProgressListener;
import app.startup2.ImageUploader;

/**
 * The feedback form: the game it is about (arguments "_id", "image_url", "app_name") or an
 * installed app picked in the app chooser, the kind of feedback, up to five screenshots, and
 * sending it. Screenshots are uploaded first; the feedback then carries their stored names.
 */
public class AppFeedbackPresenter extends BasePresenter<AppFeedbackView> {

    /**
     * Most screenshots one feedback carries (the photo picker's limit).
     */
    public static final int MAX_IMAGES = 5;

    /**
     * Upload kind of ImageUploader for pictures.
     */
    public static final int UPLOAD_IMAGE = 1;

    public String gameId = "";
    public String appIconUrl = "";
    public String appName = "";
    public String packageName = "";
    public FeedbackTypeBean feedbackType;
    public final List<FeedbackIconBean> iconBeans = new ArrayList<>();
    public boolean typesLoaded;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        gameId = valueOf(arguments.getString("_id"));
        appIconUrl = valueOf(arguments.getString("image_url"));
        appName = valueOf(arguments.getString("app_name"));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Loads the kinds of feedback once and shows the empty screenshot slots.
     */
    @Override
    public void loadData() {
        view.setAppSettingItemIconBeanList(iconBeans);
        if (typesLoaded) {
            return;
        }
        sendRequest(new FeedbackTypeRequest(), new RequestCallback<List<FeedbackTypeBean>>() {
            @Override
            public void onSuccess(ResultBean<List<FeedbackTypeBean>> result) {
                if (result.data != null && !typesLoaded) {
                    typesLoaded = true;
                    view.onRequestTypeSuc(result.data);
                }
            }

            @Override
            public void onFailure(ResultBean<List<FeedbackTypeBean>> result) {
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }

    public void setFeedbackType(FeedbackTypeBean type) {
        feedbackType = type;
    }

    /**
     * The paths of the attached screenshots, handed to the photo picker as its current choice.
     */
    public ArrayList<String> getImagePathList() {
        ArrayList<String> paths = new ArrayList<>();
        for (FeedbackIconBean bean : iconBeans) {
            paths.add(bean.icon);
        }
        return paths;
    }

    /**
     * The photo picker's choice replaces the attached screenshots (at most five).
     */
    public void onSelectImages(List<String> paths) {
        iconBeans.clear();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path) && iconBeans.size() < MAX_IMAGES) {
                    iconBeans.add(new FeedbackIconBean(path));
                }
            }
        }
        view.setAppSettingItemIconBeanList(iconBeans);
    }

    public void removeIconBean(FeedbackIconBean bean) {
        iconBeans.remove(bean);
        view.setAppSettingItemIconBeanList(iconBeans);
    }

    /**
     * An installed app picked in the app chooser: the feedback is about it rather than a game.
     */
    public void onSelectPackage(String packageName) {
        this.packageName = valueOf(packageName);
        PackageInfo info = LibApplication.instance.getPackageInfo(this.packageName);
        if (info != null) {
            appName = valueOf(LibApplication.instance.getAppName(info));
        }
        view.showAppInfo(this.packageName);
    }

    /**
     * Uploads the screenshots (if any), then sends the feedback; the page closes once the server
     * took it.
     */
    public void submitFeedback(final String content, final String contact) {
        if (feedbackType == null) {
            EventTracker.getInstance().showToast(R.string.toast_feedback_need_type);
            return;
        }
        showLoadingMessage(R.string.playmods_dlg_loading_submit);
        if (iconBeans.isEmpty()) {
            send(content, contact, new ArrayList<String>());
            return;
        }
        final List<String> keys = new ArrayList<>();
        ImageUploader.prepareUploadTokens(getImagePathList(), keys, UPLOAD_IMAGE, null, new ProgressListener() {
            @Override
            public void onFloat(int action, float total) {
            }

            @Override
            public void onRange(int action, float point, float range) {
            }

            @Override
            public void onArgs(int action, Object[] args) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        send(content, contact, keys);
                    }
                });
            }

            @Override
            public void onText(int action, final String text) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        EventTracker.getInstance().showToast(text);
                    }
                });
            }
        });
    }

    private void send(String content, String contact, List<String> imageKeys) {
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setType(feedbackType.id);
        request.setContent(content);
        request.setContact(contact);
        request.setGameId(gameId);
        request.setPackageName(packageName);
        request.setImages(imageKeys);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                hideLoading();
                EventTracker.getInstance().showToast(R.string.toast_feedback_success);
                closeView();
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                hideLoading();
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }
}
