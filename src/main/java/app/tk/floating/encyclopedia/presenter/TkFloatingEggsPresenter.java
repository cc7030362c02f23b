/*
 * Shows the egg entries of the floating encyclopedia as a paged list and opens an entry's detail
 * when it is tapped. PluginLoadingPresenter drives paging by calling loadData with a page number,
 * and the request's callbacks hand the results back to its onRequest handlers. The adapter from
 * createAdapter reports taps to onItemAction. That method wraps the tap in a join point and a
 * closure and passes both to StatisticAspect.aroundStatistic. When the aspect proceeds,
 * TkEggsItemClickClosure calls handleEggClick, which opens the detail.
 */
package app.tk.floating.encyclopedia.presenter;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.aspect.StatisticAspect;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.callback.PositionedActionListener;
import app.floating.presenter.base.PluginLoadingPresenter;
import app.net.callback.RequestCallback;
import app.tk.floating.encyclopedia.adapter.TkFloatingEggsAdapter;
import archive.adapter.BaseListAdapter;
import archive.source.ArchiveSourceType;
import archive.tk.detail.TkEggDetailHelper;
import archive.tk.request.TkEggsListRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class TkFloatingEggsPresenter extends PluginLoadingPresenter<TkEggBean>
        implements PositionedActionListener<AdItem> {

    static {
        // Runs when the class is initialized, before any instance exists, so onItemClickPoint is
        // set before the first tap. The fields below have no initializers, so they keep the values
        // set here.
        initPointcut();
    }

    public static JoinPoint.StaticPart onItemClickPoint;
    public static Annotation statisticAnnotation;

    public static void initPointcut() {
        Factory factory = new Factory("TkFloatingQuadatiaEggsPresenter.java", TkFloatingEggsPresenter.class);
        // Built once and shared by every tap; each onItemAction call pairs it with that call's
        // arguments through Factory.makeJP.
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaEggsPresenter", "android.view.View:int:com.dalbera.lib.bean.BaseBean", "view:position:baseBean", "", "void"), 35);
    }

    @Override
    public BaseListAdapter createAdapter() {
        TkFloatingEggsAdapter adapter = new TkFloatingEggsAdapter();
        // Without this listener, taps in the list never reach onItemAction.
        adapter.setOnItemActionListener(this);
        return adapter;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setDividerHeight(0.0F);
        recyclerView.initStyle();
    }

    @Override
    public void loadData(int page) {
        TkEggsListRequest request = new TkEggsListRequest();
        request.setPage(page);
        request.setPageSize(getPageSize());
        request.setCallback(new RequestCallback<ArrayDataBean<TkEggBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<TkEggBean>> result) {
                onRequestFailure(result);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<TkEggBean>> result) {
                onRequestSuccess(result);
            }

            @Override
            public void onFinish(ResultBean<ArrayDataBean<TkEggBean>> result) {
                onRequestFinish(result);
            }
        });
        request.send();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（彩蛋）")
    public void onItemAction(View view, int position, AdItem data) {
        // 点击处理经统计切面执行
        try {
            // The presenter is passed as both the this object and the target. The position is
            // boxed because join-point arguments travel as an Object array.
            JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{view, Conversions.intObject(position), data});
            StatisticAspect aspect = StatisticAspect.getInstance();
            // The element order here must match the indexes and casts in
            // TkEggsItemClickClosure.run, or proceeding fails with a ClassCastException.
            ProceedingJoinPoint proceedingJoinPoint = new TkEggsItemClickClosure(new Object[]{this, view, Conversions.intObject(position),
                    data, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = TkFloatingEggsPresenter.statisticAnnotation;
            // The StatisticMethod annotation is read by reflection only while the static cache is
            // empty; later taps reuse the stored value.
            if (annotation == null) {
                annotation = TkFloatingEggsPresenter.class.
                        getDeclaredMethod("onItemAction", new Class[]{View.class, Integer.TYPE, AdItem.class}).
                        getAnnotation(StatisticMethod.class);
                TkFloatingEggsPresenter.statisticAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any Throwable leaves unwrapped, including checked ones such as NoSuchMethodException
            // from the lookup. The throw statement only satisfies the compiler, since rethrow
            // never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getPageSize() {
        return 12;
    }

    public static final void handleEggClick(TkFloatingEggsPresenter presenter, View view, int position, AdItem data, JoinPoint joinPoint) {
        // Items of any other type open nothing.
        if (data instanceof TkEggBean) {
            TkEggDetailHelper.getInstance().showDetail(presenter.context, (TkEggBean) data, ArchiveSourceType.TYPE_FLOATING);
        }
    }

    // 以非受检方式重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to the type variable is erased, so it never fails and the original exception is
        // thrown as is, without being declared.
        throw (T) throwable;
    }
}
