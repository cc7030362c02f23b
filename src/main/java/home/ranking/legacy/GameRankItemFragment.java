/*
 * Shows one ranking list of games with an extra ad row type, keeps the list and its adapter in
 * step on insert and remove, and routes item clicks through the statistics aspect. onItemClick
 * packs its arguments into a GameRankItemClickInvoker and passes it, with the method's own
 * StatisticMethod annotation, to StatisticAspect.aroundStatistic. When the aspect proceeds,
 * dispatchItemClick calls superOnItemClick, which runs the BaseGameListFragment handler. The
 * static join point part is built in a static block, so it is ready before any click.
 */
package home.ranking.legacy;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.core.client.adapter.ad.AdViewHolder;
import app.game.callback.GameListCallback;
import app.fragment.game.BaseGameListFragment;
import app.home.ranking.RankingPage;
import app.aspect.StatisticAspect;
import app.recycler.ItemViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import ui.layout.binding.GameRankItemBinding;

import net.playmods.R;

import java.lang.annotation.Annotation;

public class GameRankItemFragment extends BaseGameListFragment<RankingPage, GameRankItemBinding> implements GameListCallback {

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        // View type 110 must agree in both overrides: it gets the ad layout here and an
        // AdViewHolder in createViewHolder.
        if (110 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayoutRes(context, viewType);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int type) {
        if (110 == type) {
            return new AdViewHolder(view, adapter);
        }
        return super.createViewHolder(view, type);
    }

    @Override
    public boolean isEmptyEnabled() {
        return true;
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "列表点击")
    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean data) {
        try {
            // The join point records this fragment as both this and target, with the position
            // boxed.
            JoinPoint joinPoint = Factory.makeJP(onItemClick2_JP, this, this, new Object[]{v, Conversions.intObject(position), data});
            StatisticAspect aspect = StatisticAspect.getInstance();
            // This order must match what GameRankItemClickInvoker.run unpacks by index.
            Object[] args = {this, v, Conversions.intObject(position), data, joinPoint};
            ProceedingJoinPoint pjp = new GameRankItemClickInvoker(args).linkClosureAndJoinPoint(69648);
            // Looked up by reflection on the first click only, then kept in the static m5_c field
            // for every later click.
            Annotation annotation = m5_c;
            if (annotation == null) {
                // The annotation is read from this method itself
                annotation = GameRankItemFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
                        .getAnnotation(StatisticMethod.class);
                m5_c = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void insertItem(GameInfoAndTagBean data, int position) {
        // Nothing is inserted into an empty list. A position past the end appends instead: with 5
        // items and position 8 the item lands at index 5 and index 5 is notified; otherwise it
        // goes in at position.
        int size = dataList.size();
        if (size != 0 && size < position) {
            dataList.add(data);
            adapter.notifyItemInserted(size);
        } else if (size != 0) {
            dataList.add(position, data);
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public void removeItem(GameInfoAndTagBean _gameInfoBean) {
        // Removes every entry equal to the argument, not just the first; null entries are skipped.
        for (int i = 0; i < dataList.size(); i++) {
            GameInfoAndTagBean tempGameInfoBean = dataList.get(i);
            if (tempGameInfoBean != null && tempGameInfoBean.equals(_gameInfoBean)) {
                dataList.remove(i);
                adapter.notifyItemRemoved(i);
                // Stepping back re-checks index i, which now holds the element that followed the
                // removed one; with matches at 2 and 3, both are removed.
                i--;
            }
        }
    }

    @Override
    public String getPageName() {
        return "GameRankItemFragment";
    }

    public static JoinPoint.StaticPart onItemClick2_JP;
    public static Annotation m5_c;

    public static void initJoinPoints() {
        Factory AspectFactory2 = new Factory("GameRankItemFragment.java", GameRankItemFragment.class);
        onItemClick2_JP = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.ranking.old.GameRankItemFragment", "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:data", "", "void"), 76);
    }

    // Runs the original click handling once the aspect proceeds
    public static final void dispatchItemClick(GameRankItemFragment fragment, View view, int position, GameInfoAndTagBean data, JoinPoint joinPoint) {
        fragment.superOnItemClick(view, position, data);
    }

    /**
     * The cast to the type parameter is erased, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnItemClick(View view, int position, GameInfoAndTagBean data) {
        // Gives the static dispatchItemClick a way to reach the superclass handler, since a static
        // method cannot call through super.
        super.onItemClick(view, position, data);
    }

    static {
        // Fills onItemClick2_JP when the class loads, before onItemClick can use it.
        initJoinPoints();
    }

}
