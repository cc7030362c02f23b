/*
 * Lists the recipe entries of the floating encyclopedia in a three-column grid, filtered by an
 * optional keyword, and opens a recipe's detail on tap. PluginLoadingPresenter calls loadData for
 * each page. The request carries the page, the page size and the current keyword, and its
 * callbacks forward to the base-class onRequest handlers. searchKeyword stores a new keyword and
 * refreshes, so later pages use it as well. Taps go from the grid adapter to onItemAction, then
 * through StatisticAspect.aroundStatistic. When the aspect proceeds, FoodsItemClickClosure calls
 * handleFoodClick.
 */
package app.tk.floating.encyclopedia.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.aspect.StatisticAspect;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.callback.PositionedActionListener;
import app.crypto.Dimens;
import app.floating.presenter.base.PluginLoadingPresenter;
import app.net.callback.RequestCallback;
import app.tk.floating.encyclopedia.adapter.TkFloatingGridAdapter;
import app.widget.decoration.GridSpacingItemDecoration;
import archive.adapter.BaseListAdapter;
import archive.source.ArchiveSourceType;
import archive.tk.detail.TkFoodsDetailHelper;
import archive.tk.request.TkFoodsListRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * Desc 悬浮窗物品百科食谱Presenter
 */
public class TkFloatingFoodsPresenter extends PluginLoadingPresenter<TkFoodsBean> implements PositionedActionListener<AdItem> {

    static {
        // Fills onItemClickPoint during class initialization, before any instance exists. The
        // static fields below have no initializers, so the value set here stays.
        initPointcut();
    }

    /**
     * Shared by the layout manager and the spacing decoration, so the grid's column count and its
     * gaps agree.
     */
    public final static int spanCount = 3;
    /**
     * Null until searchKeyword or setKeyword is called. Whatever value it holds when loadData runs
     * is sent with that page's request.
     */
    public String keyword;

    public static JoinPoint.StaticPart onItemClickPoint;
    public static Annotation statisticAnnotation;

    public static void initPointcut() {
        Factory factory = new Factory("TkFloatingQuadatiaFoodsPresenter.java", TkFloatingFoodsPresenter.class);
        // A single static part shared by all taps; onItemAction pairs it with each call's own
        // arguments.
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaFoodsPresenter", "android.view.View:int:com.dalbera.lib.bean.BaseBean", "view:position:baseBean", "", "void"), 86);
    }

    @Override
    public BaseListAdapter createAdapter() {
        TkFloatingGridAdapter adapter = new TkFloatingGridAdapter();
        adapter.setOnItemActionListener(this);
        return adapter;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.initStyle();
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, Dimens.GRID_SPACING));
    }

    @Override
    public void loadData(int page) {
        TkFoodsListRequest request = new TkFoodsListRequest();
        request.setPage(page);
        request.setPageSize(getPageSize());
        request.setCallback(new RequestCallback<ArrayDataBean<TkFoodsBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<TkFoodsBean>> result) {
                onRequestFailure(result);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<TkFoodsBean>> result) {
                onRequestSuccess(result);
            }

            @Override
            public void onFinish(ResultBean<ArrayDataBean<TkFoodsBean>> result) {
                onRequestFinish(result);
            }
        });
        // The keyword is read on every page load, so a change between pages applies to the next
        // request.
        request.setKeyword(keyword);
        request.send();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（食谱）")
    public void onItemAction(View view, int position, AdItem data) {
        // 点击处理经统计切面执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{view, Conversions.intObject(position), data});
            StatisticAspect aspect = StatisticAspect.getInstance();
            // The element order must match the indexes and casts in FoodsItemClickClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new FoodsItemClickClosure(new Object[]{this, view, Conversions.intObject(position), data,
                    joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = TkFloatingFoodsPresenter.statisticAnnotation;
            // Reflection runs only while the cache is empty; later taps reuse the stored
            // annotation.
            if (annotation == null) {
                annotation = TkFloatingFoodsPresenter.class.
                        getDeclaredMethod("onItemAction", new Class[]{View.class, Integer.TYPE, AdItem.class}).
                        getAnnotation(StatisticMethod.class);
                TkFloatingFoodsPresenter.statisticAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unwrapped, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // The return type is declared as LinearLayoutManager, which GridLayoutManager extends.
        // With 3 columns, a page of 12 items fills 4 rows.
        return new GridLayoutManager(context, spanCount);
    }

    @Override
    public int getPageSize() {
        return 12;
    }

    /**
     * 搜索关键字
     */
    public void searchKeyword(String keyword) {
        TextUtils.isEmpty(keyword);
        // Null and empty keywords are stored and sent unchanged. refresh follows so the list is
        // reloaded with the new value, because loadData reads the field.
        setKeyword(keyword);
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static final void handleFoodClick(TkFloatingFoodsPresenter presenter, View view, int position, AdItem data, JoinPoint joinPoint) {
        // Items of any other type open nothing.
        if (data instanceof TkFoodsBean) {
            TkFoodsDetailHelper.getInstance().showDetail(presenter.context, ((TkFoodsBean) data), ArchiveSourceType.TYPE_FLOATING);
        }
    }

    // 以非受检方式重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The erased cast never fails, so the exception leaves as is, without being declared.
        throw (T) throwable;
    }
}
