/*
 * Click listener on a horizontal section's title that sends each click through ViewClickAspect
 * before acting. onClick packs itself, the view and a join point into a ClickMoreInvoker. If the
 * aspect proceeds, invokeClick forwards to GameDiscoverHorizontalHolder.invokeClickMore for the
 * holder given at construction. The static join point part is built once, when the class is
 * initialized, so it exists before any click.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 文件描述：游戏发现列表 类型 更多的点击监听
 */

public class GameDiscoverHorizontalClickListener implements View.OnClickListener {

    public final GameDiscoverHorizontalHolder holder;

    public GameDiscoverHorizontalClickListener(GameDiscoverHorizontalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundViewClick(new ClickMoreInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged, checked ones included, because
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart clickPart;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory e2 = new Factory("GameDiscoverHorizontalHolder.java", GameDiscoverHorizontalClickListener.class);
        clickPart = e2.makeSJP("method-execution", e2.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder$1", "android.view.View", "v", "", "void"), 39);
    }

    public static final void invokeClick(GameDiscoverHorizontalClickListener clickListener, View view, JoinPoint joinPoint) throws Throwable {
        GameDiscoverHorizontalHolder.invokeClickMore(clickListener.holder);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
