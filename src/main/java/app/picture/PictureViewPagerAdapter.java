/*
 * Pages through a list of pictures, one full-size ImageView per page, each filled from the item's
 * icon URL by the image loader. All pages share one click listener. A click goes through the
 * view-click aspect and, if it proceeds, closes the page, or finishes the stored activity when
 * closing throws. Created views are kept in imageViews so setOrientation can rescale them, and
 * destroyItem removes them again.
 */
package app.picture;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public List<PictureViewItemBean> items = new ArrayList<>();
    public int orientation;
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public boolean enabled = false;
    /**
     * One listener instance serves all pages and reads the activity through its adapter reference,
     * so setActivity can be called after pages exist.
     */
    public View.OnClickListener clickListener = new PictureClickListener(this);

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItems(List<PictureViewItemBean> items) {
        if (items == null) {
            return;
        }
        // The presenter's own list: it is filled after the screen is made.
        this.items = items;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Stretch the images vertically to the screen's aspect ratio
        float scale = (float) DalberaApplication.instance.screenHeight / DalberaApplication.instance.screenWidth;
        for (ImageView imageView : imageViews) {
            // With a 1920 by 1080 screen, scale is about 1.78. Orientation 1 squeezes each view to
            // a scaleY of about 0.56, and any other value stretches it to 1.78. Only views already
            // in imageViews are changed.
            if (orientation == 1) {
                imageView.setScaleY(1 / scale);
            } else {
                imageView.setScaleY(scale);
            }
            imageView.requestLayout();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so it is also removed from
        // imageViews and is no longer rescaled.
        container.removeView((View) object);
        imageViews.remove(object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A size is never negative, so every page is reported as POSITION_NONE and the ViewPager
        // rebuilds its pages on each notifyDataSetChanged.
        return this.items.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position must be below items.size(). The new view is recorded in imageViews and added to
        // the container before its image loads.
        PictureViewItemBean bean = items.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setOnClickListener(this.clickListener);
        imageViews.add(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.ImageLoaderBuilder()
                .context(container.getContext())
                .url(bean.icon)
                .plain()
                .imageView(imageView)
                .build();

        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Static nested listener that holds its adapter explicitly. Its static part describes onClick
     * for the view-click aspect.
     */
    public static class PictureClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory aspectFactory = new Factory("PictureViewPagerAdapter.java", PictureClickListener.class);
            onClickStaticPart = aspectFactory.makeSJP("method-execution",
                    aspectFactory.makeMethodSig("1", "onClick",
                            "com.dalbera.android.adapter.pager.PictureViewPagerAdapter$1",
                            "android.view.View", "v", "", "void"),
                    110);
        }

        private final PictureViewPagerAdapter adapter;

        public PictureClickListener(PictureViewPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is passed as both this and the target of the join point. The
                // closure's state order (listener, view, join point) must match the order that
                // PictureClickInvoker unpacks.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ViewClickAspect aspectOf = ViewClickAspect.getInstance();
                AroundClosure invoker = new PictureClickInvoker(new Object[]{this, v, joinPoint});
                aspectOf.aroundViewClick(invoker.linkClosureAndJoinPoint(69648));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Tries to close the page through ContextUtils first. If that throws, the adapter's
         * activity is finished instead, and nothing happens when no activity was set.
         */
        public static final void handleClick(PictureClickListener listener, View v, JoinPoint joinPoint) {
            try {
                ContextUtils.closePage(v.getContext());
            } catch (Exception e) {
                if (listener.adapter.activity != null) {
                    listener.adapter.activity.finish();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
