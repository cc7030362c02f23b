package app.fragment2;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import android.view.View;

import app.aspect.ViewClickAspect;

/**
 * Click handler for the list footer. An allowed click asks the fragment for the next page:
 * loadMore2() on a BaseRecycleFragment (which then goes through tryLoadMore's guards), or
 * startLoadMore() on a RecycleFragment. Each listener serves the one fragment it was built with.
 */
public class LoadMoreClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final BaseRecycleFragment fragment;

    public final RecycleFragment recycleFragment;

    static {
        // onClickStaticPart is built once at class load, before any onClick can use it.
        initJoinPoints();
    }

    public LoadMoreClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
        this.recycleFragment = null;
    }

    public LoadMoreClickListener(RecycleFragment fragment) {
        this.fragment = null;
        this.recycleFragment = fragment;
    }

    public static void initJoinPoints() {
        Factory aspectFactory = new Factory("BaseRecycleFragment.java", LoadMoreClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.BaseRecycleFragment$5", "android.view.View", "v", "", "void"), 409);
    }

    public static final void sendClick(LoadMoreClickListener loadMoreClickListener, View view, JoinPoint joinPoint) {
        if (loadMoreClickListener.fragment != null) {
            loadMoreClickListener.fragment.loadMore2();
        } else if (loadMoreClickListener.recycleFragment != null) {
            loadMoreClickListener.recycleFragment.startLoadMore();
        }
    }

    /**
     * Runs the click only when the click aspect lets it through.
     */
    public static final void checkALL(LoadMoreClickListener loadMoreClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The click runs only if ViewClickAspect allows it. Any exception from the load is printed
        // and swallowed, so a failed load never propagates out of the click.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                sendClick(loadMoreClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击更多
     */
    @Override
    public void onClick(View view) {
        // Every click goes through checkALL; onClick never calls loadMore2 directly.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        checkALL(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
