/*
 * A translucent, title-less host for rewarded video ads. It is started with the ad place, the
 * audience, the place id and a callback binder in its intent. It shows a loading dialog and
 * forwards the loaded, error and shown events to the presenter. Completion, click, close and
 * impression events are received but have no effect here.
 */
package com.dalbera.ad.audience.rewarded;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import app.modules.ad.audience.aidl.stub.RewardedCallbackStub;
import app.modules.ad.audience.rewarded.RewardedVideoListener;
import app.modules.ad.audience.rewarded.RewardedVideoPresenter;
import app.modules.ad.type.AdAudience;
import app.modules.ad.type.AdPlace;
import app.launcher.ActivityLauncher;

/**
 * 激励视频
 */
public class RewardedVideoFragment extends TitleFragment<RewardedVideoPresenter> implements RewardedVideoListener {


    public static void startRewardedVideoActivity(Context context, AdPlace place,AdAudience audience,String placeId, Runnable callback) {
        // 启动界面
        Intent data = new Intent();

        // The caller's Runnable runs whether the video fails or loads; a null Runnable is skipped.
        RewardedCallbackStub rds = new RewardedCallbackStub(){
            @Override
            public void onVideoFailed() {
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onAdLoadedSuc() {
                if (callback != null){
                    callback.run();
                }
            }
        };
        // The binder goes into the intent, so the callback can be reached from the launched
        // fragment.
        ActivityLauncher.putBinder(data,rds.asBinder());
        data.putExtra("rewarded_video_enum", place.name());
        data.putExtra("audience_enum", audience.name());
        data.putExtra("placeId", placeId);
        data.putExtra("f_translucent", 1);
        data.putExtra("has_title", false);

        ActivityLauncher.startFragment(context, RewardedVideoFragment.class, data);
    }

    @Override
    public String getName() {
        return "RewardedVideoFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        showDlgLoading(R.string.dlg_loading_ad);
    }

    @Override
    public void onAdLoadedSuc() {
        mIPresenterImp.onAdLoadedSuc();

    }

    @Override
    public void onRewardedVideoCompleted() {
        // 用户播放完成奖励事件
    }



    @Override
    public void onAdClicked() {
        // 广告点击事件
    }

    @Override
    public void onRewardedVideoClosed() {
        // 广告关闭事件
    }

    @Override
    public void onLoggingImpression() {
        // 广告展示事件
    }

    @Override
    public void onError() {
        // Errors go to the presenter's video-error path, and onRewardShowAd goes to its
        // video-shown path.
        mIPresenterImp.onVideoError();
    }

    @Override
    public void onRewardShowAd() {
        mIPresenterImp.onVideoShown();
    }
}
