/*
 * Handles a tap on a screenshot page by opening the full-screen picture viewer at the tapped
 * index. onClick does not open the viewer itself. It builds a join point from the static part
 * created in the class initializer and passes a closure over its arguments to
 * ViewClickAspect.aroundClick. The initializer runs on class load, before any instance can receive
 * a click.
 */
package com.dalbera.android.adapter.pager;

import android.view.View;

import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import core.kit.lib.closure.picture.PictureClickClosure;
import app.navigate.DetailNavigator;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class PictureClickListener implements View.OnClickListener {

    public final int position;
    public final GameDetailPictureAdapter adapter;

    public PictureClickListener(GameDetailPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Turns every picture in the adapter into a viewer item. A picture counts as vertical when
     * width <= height, so 720x1280 and square pictures are vertical and 1280x720 is not. The
     * stored position becomes the viewer's start index.
     */
    public static final void openPictureViewer(final PictureClickListener listener, View view, JoinPoint joinPoint) {
        List<PictureViewItemBean> beanList = new ArrayList<>();

        for (GamePictureBean pictureBean : listener.adapter.mPictureBeanList) {
            PictureViewItemBean item = new PictureViewItemBean();
            item.vertical = pictureBean.width <= pictureBean.height;
            item.icon = pictureBean.src;
            beanList.add(item);
        }
        DetailNavigator.openPictureViewer(view.getContext(), beanList, listener.position, true);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // The static part describes the execution of an onClick(View) method returning void, and
        // the aspect sees it through the join point.
        Factory factory = new Factory("GameDetailPictureAdapter.java", PictureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.adapter.pager.GameDetailPictureAdapter$1",
                        "android.view.View",
                        "v", "", "void"), 76);
    }

    /**
     * Assigned by the static initializer before any instance exists.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            // Hands the click to the aspect, which runs openPictureViewer through the closure
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new PictureClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable from aroundClick leave onClick unchanged, even though
            // View.OnClickListener declares none; sneakyThrow always throws, so its return value
            // is never used.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
