/*
 * Runs the splash screen that sits in front of the main screen. loadData starts a SplashHelper ad
 * load and, at the same moment, a SHOW_TIME timeout on mHandler. If the ad loads first, the
 * countdown text is hidden. If the ad fails, or the timeout fires first, a local splash image is
 * shown and a per-second countdown starts. The flags mIsTimeOut, mAdLoadSuc and mPause are shared
 * by these callbacks and runnables. Every exit path goes through startActivity: ad close,
 * countdown end, skip click (SplashSkipClick) or image click (SplashImageClick).
 */
package com.dalbera.android.fragment.invate;

import android.view.View;

import com.dalbera.ad.topon.TopOnAdApp;
import net.playmods.R;
import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.startup.AppInitManager;
import app.startup.SplashHelper;
import app.startup.SplashListener;
import com.dalbera.ad.topon.AdTypeBind;
import app.ui.startup.SplashView;
import app.startup.SplashPresenter;
import app.startup2.InitScreenManager;
import app.fragment.MainFragment;
import core.modules.lib.settings.ProxySettings;
import app.crypto.HandlerUtils;
import app.crypto.Logger;

import ui.view.binding.InitFragmentBinding;

public class InitFragment extends TitleNewFragment<SplashPresenter, InitFragmentBinding> implements SplashView
{
    /**
     * Seconds left on the local countdown; loadData sets it to 3, and each onTimeDown tick lowers
     * it by one.
     */
    public long mTime;
    /**
     * Set once by the timeout runnable; after that, late ad callbacks return early so they cannot
     * disturb the local splash.
     */
    public boolean mIsTimeOut;
    /**
     * Set when the ad loads before the timeout; the timeout runnable then does nothing.
     */
    public boolean mAdLoadSuc;
    /**
     * True between onPause and onResume. While it is true, both timer runnables re-post themselves
     * instead of acting, so time spent paused is not counted.
     */
    public boolean mPause;
    public SplashHelper mSplashHelper;
    /**
     * Serves both as the helper's load timeout and as the delay of the onTimeOutDown check.
     */
    public static final long SHOW_TIME = 3 * 1000L;
    public static final long DELAY_TIME = 1 * 1000L;

    @Override
    public String getName()
    {
        return "InitFragment";
    }

    @Override
    public int getTitleLayoutRes()
    {
        return 0;
    }

    @Override
    public void initData()
    {
        super.initData();
        AppInitManager.getInstance().init();
    }

    @Override
    public void loadData()
    {
        super.loadData();
        mTime = 3;
        mViewBinding.timeDownText.setOnClickListener(new SplashSkipClick(this));
        // Shows the starting value, 3, before the first tick.
        mViewBinding.timeDownText.setText(LibApplication.instance.getResources().getString(R.string
                .text_time_down, String.valueOf(mTime)));
        this.mSplashHelper = new SplashHelper()
                .setActivity(mContext)
                .setHandler(mHandler)
                .setAdType(AdTypeBind.SPLASH)
                .setTimeout(SHOW_TIME)
                .setContainer(mViewBinding.adContainer)
                .setListener(new SplashListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        if (mIsTimeOut)
                        {
                            return;
                        }
                        mAdLoadSuc = true;
                        // The callback can arrive after the fragment is detached, so the binding
                        // is touched only while it is still added.
                        if (isAdded())
                        {
                            mViewBinding.timeDownText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdFailed()
                    {
                        if (mIsTimeOut)
                        {
                            return;
                        }
                        if (isAdded())
                        {
                            showLocalAd();
                        }
                    }

                    @Override
                    public void onAdClosed()
                    {
                        // Closing the ad ends the splash, even when it closes after the timeout.
                        startActivity();
                    }
                })
                .load();
        // The timeout clock starts only after load() has been called.
        onTimeOutDown();
        if (ProxySettings.getInstance().isProxyEnabled())
        {
            TopOnAdApp.INSTANCE.preload();
        }
    }

    private void showLocalAd()
    {
        // A visible countdown means the local splash is already running, so a second tick chain is
        // not started.
        if (mViewBinding.timeDownText.isShown())
        {
            return;
        }
        mViewBinding.timeDownText.setVisibility(View.VISIBLE);
        loadBitmap();
        onTimeDown();
    }

    private void loadBitmap()
    {
        InitScreenManager.getInstance().showSplashAd(mViewBinding.splashImage, new SplashImageClick(this));
    }

    private void onTimeDown()
    {
        HandlerUtils.postDelayed(mHandler, new Runnable()
        {
            @Override
            public void run()
            {
                // A paused tick leaves mTime unchanged and tries again after another DELAY_TIME.
                if (mPause)
                {
                    onTimeDown();
                    return;
                }
                mTime--;
                mViewBinding.timeDownText.setText(LibApplication.instance.getResources().getString(R.string
                        .text_time_down, String.valueOf(mTime)));
                // With mTime at 3, the ticks at 1 s, 2 s and 3 s show 2, 1 and 0, and the 0 tick
                // navigates.
                if (0 >= mTime)
                {
                    startActivity();
                }
                else
                {
                    onTimeDown();
                }
            }
        }, DELAY_TIME);
    }

    private void onTimeOutDown()
    {
        HandlerUtils.postDelayed(mHandler, new Runnable()
        {
            @Override
            public void run()
            {

                if (mPause)
                {
                    onTimeOutDown();
                    return;
                }

                if (mAdLoadSuc)
                {
                    return;
                }

                // Guards against the runnable running twice, because a paused run re-posts it.
                if (mIsTimeOut)
                {
                    return;
                }

                mIsTimeOut = true;
                showLocalAd();
            }
        }, SHOW_TIME);
    }

    @Override
    public void showInitScreen(InitScreenBean bean)
    {
        // A null bean is ignored and nothing is saved.
        if (null != bean)
        {
            InitScreenManager.getInstance().saveInitScreen(bean);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mPause = false;
        if (null != mSplashHelper)
        {
            mSplashHelper.onResume();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mPause = true;
        Logger.log("onPause", true);
        if (null != mSplashHelper)
        {
            mSplashHelper.onPause();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != mSplashHelper)
        {
            mSplashHelper.onDestroy();
        }
    }

    /**
     * Becomes true on the first startActivity call, so later calls from the skip click, ad close
     * or countdown return without navigating again.
     */
    public boolean isJUMP;

    final void startActivity()
    {
        Logger.log("startActivity", isJUMP);
        if (isJUMP)
        {
            return;
        }

        isJUMP = true;

        if (mSplashHelper != null)
        {
            mSplashHelper.cancel();
        }
        // Removes pending countdown and timeout runnables so they cannot fire after leaving the
        // screen.
        HandlerUtils.removeAll(mHandler);
        MainFragment.launchWithTab(mContext, 0);
        mContext.finish();
    }
}
