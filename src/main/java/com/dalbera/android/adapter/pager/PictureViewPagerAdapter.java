/*
 * Feeds a ViewPager with one full-size ImageView per PictureViewItemBean and loads each bean's
 * icon into it through ImageLoader. Each ImageView is both the page view and the key object the
 * pager tracks, and it stays in imageViews from instantiateItem until destroyItem, so
 * setOrientation can rescale the live pages. All pages share one ClickListener, which sends the
 * click through ViewClickAspect's around-advice before handleClick closes the screen. Call
 * setContext before the user can click, because the fallback in handleClick needs an activity.
 */
package com.dalbera.android.adapter.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import common.core.app.aspect.closure.ClickClosure;
import app.base.lib.application.BaseApplication;
import app.aspect.ViewClickAspect;
import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {

    public Activity mContext;

    public boolean mIsGameDetail = false;

    public List<PictureViewItemBean> mItemBeanList = new ArrayList<>();

    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public int orientation;

    public View.OnClickListener onClickListener = new ClickListener(this);

    /**
     * Static nested class holding an explicit adapter reference, so the listener reaches mContext
     * without capturing an outer instance.
     */
    public static class ClickListener implements View.OnClickListener {

        public final PictureViewPagerAdapter adapter;

        public ClickListener(PictureViewPagerAdapter adapter) {
            this.adapter = adapter;
        }

        // AspectJ static part of the onClick join point
        public static JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public static void initStaticPart() {
            Factory factory = new Factory("PictureViewPagerAdapter.java", ClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.pager.PictureViewPagerAdapter$1", "android.view.View", "v", "", "void"), 109);
        }

        /**
         * Passes the view's context to ImageLoadHelper.finishActivity; if that throws, it falls
         * back to finishing the activity set through setContext, and does nothing when none was
         * set.
         */
        public static final void handleClick(ClickListener clickListener, View v, JoinPoint joinPoint) {
            try {
                ImageLoadHelper.finishActivity(v.getContext());
            } catch (Exception e) {
                Activity activity = clickListener.adapter.mContext;
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The click goes to ViewClickAspect.aroundClick with this listener, the view and the join
            // point, not straight to handleClick.
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.aspectOf();
                ClickClosure closure = new ClickClosure(new Object[]{this, v, joinPoint});
                aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked throwables from the advice unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // key object.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return mItemBeanList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PictureViewItemBean item = mItemBeanList.get(position);
        ImageView imageView = new ImageView(container.getContext());
        // Every page shares the same listener instance, so a tap on any page closes the screen the
        // same way.
        imageView.setOnClickListener(onClickListener);
        // Tracked so setOrientation can reach pages that already exist; destroyItem removes the
        // view again.
        imageViews.add(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        new ImageLoader.Builder().setContext(container.getContext()).setUrl(item.icon).applyDefaults().setImageView(imageView).load();
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Keeps imageViews limited to pages the pager still holds, so later rescaling skips
        // detached views.
        imageViews.remove(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // A list size is never negative, so this returns POSITION_NONE for every page, and
        // notifyDataSetChanged makes the ViewPager destroy and re-create all pages.
        if (mItemBeanList.size() >= 0) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    public void setContext(Activity context) {
        mContext = context;
    }

    public void setIsGameDetail(boolean isGameDetail) {
        mIsGameDetail = isGameDetail;
    }

    /**
     * Clears and refills the adapter's own list, so later edits to the caller's list don't reach
     * the pager; the ViewPager only sees the new items after notifyDataSetChanged.
     */
    public void setItemBeanList(List<PictureViewItemBean> itemBeanList) {
        mItemBeanList.clear();
        mItemBeanList.addAll(itemBeanList);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        BaseApplication app = DalberaApplication.instance;
        // Screen aspect ratio. For example, 1920 / 1080 gives about 1.78, so orientation 1 scales
        // height to about 0.56 and any other value scales it to about 1.78.
        float rate = (float) app.screenHeight / (float) app.screenWidth;
        // Only pages currently in imageViews are rescaled.
        for (ImageView imageView : imageViews) {
            if (orientation == 1) {
                imageView.setScaleY(1f / rate);
            } else {
                imageView.setScaleY(rate);
            }
            imageView.requestLayout();
        }
    }
}
