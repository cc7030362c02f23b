/*
 * A static join-point description is built once when the class loads. Each click packs this
 * listener, the clicked view and a fresh join point into a closure handed to the aspect's
 * around-click advice, which decides whether onClickAroundBody runs. The only state kept is that
 * static part and the view this listener was built for.
 */
package com.dalbera.android.widget.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import core.common.lib.util.ImageLoadHelper;
import shared.core.ui.helper.search.SearchDelHelper;
import shared.core.ui.widget.search.SearchDelClickClosure;

/**
 * Click listener for SearchDelView. Each click passes through ViewClickAspect before the search delete
 * handler runs.
 */
public class ClearClickListener implements View.OnClickListener {
    /**
     * Shared by every instance; it names SearchDelView.java as the source and
     * SearchDelView$1.onClick as the method, so the aspect sees clicks as that method's execution.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final SearchDelView searchDelView;

    static {
        // Runs at class load, before any instance exists, so clickStaticPart is set before the
        // first onClick reads it.
        initJoinPoint();
    }

    public ClearClickListener(SearchDelView searchDelView) {
        this.searchDelView = searchDelView;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("SearchDelView.java", ClearClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.search.SearchDelView$1",
                        "android.view.View", "v", "", "void"), 33);
    }

    /**
     * Body that ViewClickAspect runs when it lets the click proceed. It deletes through a helper
     * obtained from the view's context.
     */
    public static final void onClickAroundBody(ClearClickListener clearClickListener, View v, JoinPoint joinPoint) {
        // The helper is looked up from the view's context anew on each click rather than kept in a
        // field.
        SearchDelHelper.handleDelete(ImageLoadHelper.from(clearClickListener.searchDelView.getContext()));
    }

    //点击先交给 ViewClickAspect 切面处理，再执行 onClickAroundBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new SearchDelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable from the advice unchanged, checked ones included, since
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
