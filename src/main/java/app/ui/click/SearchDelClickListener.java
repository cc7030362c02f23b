/*
 * Click listener whose body runs under an AspectJ around advice. onClick builds a join point from
 * a static part that is prepared once when the class loads. It packs itself, the view and that
 * join point into a ClickTraceInvoker closure and hands the closure to the click aspect, which
 * decides whether the body runs. openSearch is that body: it finds the activity from the owning
 * view's context and opens search there.
 */
package app.ui.click;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.crypto.ContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchDelClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoints;
    public final ClickableTextView owner;

    static {
        // Must run before any onClick, because Factory.makeJP reads joinPoints.
        initJoinPoints();
    }

    public SearchDelClickListener(ClickableTextView owner) {
        this.owner = owner;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("SearchDelView.java", SearchDelClickListener.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.search.SearchDelView$1", "android.view.View", "v", "", "void"), 33);
    }

    public static final void openSearch(SearchDelClickListener owner, View v, JoinPoint joinPoint) {
        ContextUtils.openSearch(ContextUtils.getActivity(owner.owner.getContext()));
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoints, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            Object[] args = {this, v, joinPoint};
            viewClickAspect.aroundViewClick(new ClickTraceInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables raised by the aspect escape unchanged, without a throws clause on
            // onClick.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
