/*
 * Click listener on a rank section's title. onClick wraps itself, the view and a join point in a
 * RankClickInvoker and hands it to ViewClickAspect. If the advice proceeds, invokeClick opens the
 * ranking screen for the holder's current section. The join point part is set once in the static
 * initializer, before any click.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDiscoverRankClickListener implements View.OnClickListener {

    public final GameDiscoverRankHolder holder;

    public GameDiscoverRankClickListener(GameDiscoverRankHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundViewClick(new RankClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart clickPart;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory e2 = new Factory("GameDiscoverHorizontalRankHolder.java", GameDiscoverRankClickListener.class);
        clickPart = e2.makeSJP("method-execution", e2.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalRankHolder$1", "android.view.View", "v", "", "void"), 33);
    }

    public static final void invokeClick(GameDiscoverRankClickListener clickListener, View view, JoinPoint joinPoint) {
        // The title, ranking index and game-or-app index all come from the holder's
        // GameDiscoverRankBean as it is at click time, so the title opens the section's own
        // ranking rather than a single card's.
        clickListener.holder.openRankList(((GameDiscoverRankBean) GameDiscoverRankHolder.getBeanForTitle(clickListener.holder)).mTitle, ((GameDiscoverRankBean) GameDiscoverRankHolder.getBeanForType(clickListener.holder)).mTypeIndex, ((GameDiscoverRankBean) GameDiscoverRankHolder.getBeanForGame(clickListener.holder)).mGameOrAppIndex);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
