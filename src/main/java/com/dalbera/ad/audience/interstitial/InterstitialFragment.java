/*
 * A full-screen, translucent host for interstitial ads. The static starter packs the ad place, the
 * audience, the place id and a callback binder into the intent. The fragment shows a loading
 * dialog and logs each ad event. Its error, close and show events are passed on to the presenter.
 * The caller's Runnable runs on either failure or success, so the caller carries on in both cases.
 */
package com.dalbera.ad.audience.interstitial;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import app.modules.ad.audience.interstitial.InterstitialCallbackStub;
import app.modules.ad.audience.interstitial.InterstitialListener;
import app.modules.ad.audience.interstitial.InterstitialPresenter;
import app.modules.ad.type.AdAudience;
import app.modules.ad.type.AdPlace;
import app.launcher.ActivityLauncher;
import app.crypto.Logger;

/**
 * 插屏广告
 */
public class InterstitialFragment extends TitleFragment<InterstitialPresenter> implements InterstitialListener {

    public static final String TAG = InterstitialFragment.class.getSimpleName();

    @Override
    public String getName() {
        return "InterstitialFragment";
    }


    public static void startInterstitialActivity(Context context, AdPlace place,AdAudience audience,String placeId, Runnable callback) {
        // 启动界面
        Intent data = new Intent();
        // The stub wraps the caller's Runnable so that the launched screen can report back through
        // the binder put into the intent; a null callback is ignored.
        InterstitialCallbackStub req = new InterstitialCallbackStub(){
            @Override
            public void onAdFailed() {
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onAdLoadedSuc() {
                if (callback != null) {
                    callback.run();
                }
            }
        };
        ActivityLauncher.putBinder(data,req.asBinder());
        data.putExtra("f_translucent", 1);
        data.putExtra("has_title", false);
        // The interstitial place is stored under the "rewarded_video_enum" key, the same key the
        // rewarded starter uses, together with the enum name of the audience.
        data.putExtra("rewarded_video_enum", place.name());
        data.putExtra("audience_enum", audience.name());
        data.putExtra("placeId", placeId);
        ActivityLauncher.startFragment(context, InterstitialFragment.class, data);
    }


    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // The loading dialog is shown as soon as the view exists, and stays up until the presenter
        // reacts to an ad event.
        showDlgLoading(R.string.dlg_loading_ad);
    }

    @Override
    public void onAdLoadedSuc() {
        Logger.debug(TAG,"onAdLoadedSuc");
    }


    /**
     * 广告加载失败
     */
    @Override
    public void onError() {
        Logger.debug(TAG,"onError");
        mIPresenterImp.onLoadError();
    }



    @Override
    public void onLoggingImpression() {
        Logger.debug(TAG,"onLoggingImpression");
    }

    @Override
    public void onInterstitialClosed() {
        Logger.debug(TAG,"onInterstitialClosed");
        // A closed interstitial is reported to the presenter as onAdLoadedSuc, which reaches the
        // same success path as a loaded ad.
        mIPresenterImp.onAdLoadedSuc();
    }

    @Override
    public void onInterstitialCompleted() {
        Logger.debug(TAG,"onInterstitialCompleted");

    }

    @Override
    public void onInterstitialShowAd() {
        mIPresenterImp.onAdShown();
    }


    @Override
    public void onAdClicked() {
        Logger.debug(TAG,"onAdClicked");
    }


}
