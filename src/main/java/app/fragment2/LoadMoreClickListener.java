package app.fragment2;

import android.view.View;

import app.aspect.ViewClickAspect;

/**
 * Click handler for the list footer. An allowed click calls loadMore2() on the fragment, which
 * then goes through tryLoadMore's guards.
 */
public class LoadMoreClickListener implements View.OnClickListener {

    public static l.a.b.c.b onClickStaticPart;

    public final BaseRecycleFragment fragment;

    static {
        // onClickStaticPart is built once at class load, before any onClick can use it.
        initJoinPoints();
    }

    public LoadMoreClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        l.a.c.c.e_2 aspectFactory = new l.a.c.c.e_2("BaseRecycleFragment.java", LoadMoreClickListener.class);
        onClickStaticPart = aspectFactory.H("method-execution", aspectFactory.E("1", "onClick", "com.dalbera.lib.fragment.BaseRecycleFragment$5", "android.view.View", "v", "", "void"), 409);
    }

    public static final void sendClick(LoadMoreClickListener loadMoreClickListener, View view, l.a.b.c joinPoint) {
        loadMoreClickListener.fragment.loadMore2();
    }

    /**
     * Runs the click only when the click aspect lets it through.
     */
    public static final void checkALL(LoadMoreClickListener loadMoreClickListener, View view, l.a.b.c joinPoint, ViewClickAspect viewClickAspect, l.a.b.e_2 proceedingJoinPoint) {
        // The click runs only if ViewClickAspect allows it. Any exception from the load is printed
        // and swallowed, so a failed load never propagates out of the click.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.d().toString())) {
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
        l.a.b.c joinPoint = l.a.c.c.e_2.w(onClickStaticPart, this, this, view);
        checkALL(this, view, joinPoint, ViewClickAspect.getInstance(), (l.a.b.e_2) joinPoint);
    }

}
