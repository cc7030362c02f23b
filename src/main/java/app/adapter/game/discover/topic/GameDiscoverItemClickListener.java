/*
 * Click listener on the title of a grid-style discover section that sends each click through
 * ViewClickAspect. onClick wraps itself, the view and a join point in an ItemClickMoreInvoker. If
 * the advice proceeds, invokeClick calls GameDiscoverItemHolder.invokeClickMore for the holder
 * given at construction. The static join point part is set in the class's static initializer, so
 * it exists before any click.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 文件描述：游戏发现列表 类型 更多的点击监听
 */

public class GameDiscoverItemClickListener implements View.OnClickListener {

    public final GameDiscoverItemHolder holder;

    public GameDiscoverItemClickListener(GameDiscoverItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundViewClick(new ItemClickMoreInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged, checked ones included, since
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart clickPart;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory e2 = new Factory("GameDiscoverItemHolder.java", GameDiscoverItemClickListener.class);
        clickPart = e2.makeSJP("method-execution", e2.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder$1", "android.view.View", "v", "", "void"), 56);
    }

    public static final void invokeClick(GameDiscoverItemClickListener clickListener, View view, JoinPoint joinPoint) throws Throwable {
        GameDiscoverItemHolder.invokeClickMore(clickListener.holder);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
