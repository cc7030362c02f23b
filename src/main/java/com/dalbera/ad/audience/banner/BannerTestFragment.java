/*
 * A test screen that loads and shows a single home-banner ad, and also shows the device name,
 * model, brand and manufacturer. The banner helper is set up in initData, then loadAd is called.
 * Its listener adds the ad view to the container when the ad shows, and hides the container on an
 * error or a close. onDestroy releases the helper.
 */
package com.dalbera.ad.audience.banner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.modules.ad.audience.banner.BannerHelper;
import app.modules.ad.audience.banner.BannerListener;
import app.modules.ad.audience.banner.BannerPresenter;
import app.modules.ad.audience.banner.BannerView;
import app.modules.ad.type.AdPlace;
import app.launcher.ActivityLauncher;

import ui.view.binding.BannerTestBinding;

/**
 * @文件介绍 测试Banner
 */
public class BannerTestFragment extends TitleNewFragment<BannerPresenter, BannerTestBinding> implements BannerView {

    /**
     * Public and not final, so it can be reassigned; this is why onDestroy checks it for null
     * before releasing it.
     */
    public BannerHelper mBannerHelper = new BannerHelper();

    @Override
    public String getName() {
        return "BannerTestFragment";
    }

    public static void startBannerTestActivity(Context context) {
        // 启动界面
        ActivityLauncher.startFragment(context, BannerTestFragment.class, "测试Banner");
    }

    @Override
    public void initData() {
        super.initData();

       // The listener must be in place before loadNativeAd runs, so that every load outcome has a
       // callback to reach.
       mBannerHelper.setContext(mContext)
               .setHandler(mHandler)
               .setAdPlace(AdPlace.HOME_BANNER)
               .setListener(new BannerListener() {
                   @Override
                   public void onAdShow(View view) {
                       mViewBinding.bannerContainer.addView(view);
                   }

                   @Override
                   public void onAdError() {
                        // An error and a close are handled the same way: the whole container is
                        // hidden instead of just removing the ad view.
                        mViewBinding.bannerContainer.setVisibility(View.GONE);
                   }

                   @Override
                   public void onAdClose(View view) {
                       mViewBinding.bannerContainer.setVisibility(View.GONE);
                   }
               });
        loadNativeAd();
        // Settings.Global.getString returns null when the setting is absent, and the TextView then
        // shows empty text.
        String deviceName = Settings.Global.getString(mContext.getContentResolver(), "device_name");
        mViewBinding.deviceName.setText(deviceName);
        mViewBinding.deviceModel.setText(Build.MODEL);
        mViewBinding.deviceBrand.setText(Build.BRAND);
        mViewBinding.deviceManufacturer.setText(Build.MANUFACTURER);
    }



    private void loadNativeAd() {
        mBannerHelper.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerHelper != null){
            mBannerHelper.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
