/*
 * Click listener that ArrowIconView installs in place of the caller's listener, so a tap plays the
 * arrow rotation before the caller sees it. onClick builds an AspectJ join point, packs itself,
 * the view and that join point into an ArrowIconClickClosure and gives it to
 * ViewClickAspect.aroundViewClick; when the aspect proceeds, the closure calls handleClick, which
 * starts animateThenClick with the stored listener.
 */
package ui.widget.icon;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArrowIconClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart joinPointSignature;

    static {
        // Builds the static join point once, at class load, so every click reuses it.
        initJoinPoints();
    }

    public final ArrowIconView arrowIconView;
    public final View.OnClickListener clickListener;

    public ArrowIconClickListener(ArrowIconView arrowIconView, View.OnClickListener clickListener) {
        this.arrowIconView = arrowIconView;
        this.clickListener = clickListener;
    }

    public static void initJoinPoints() {
        Factory joinPointImpl = new Factory("ArrowIconView.java", ArrowIconClickListener.class);
        joinPointSignature = joinPointImpl.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointImpl.makeMethodSig("1", "onClick", "com.dalbera.android.widget.icon.ArrowIconView$1", "android.view.View", "v", "", "void"), 35);
    }

    public static final void handleClick(ArrowIconClickListener arrowIconClickListener, View view, JoinPoint joinPoint) {
        ArrowIconView arrowIconView = arrowIconClickListener.arrowIconView;
        // The view and join point are not used; the caller's listener runs only after the rotation
        // ends.
        arrowIconView.animateThenClick(arrowIconClickListener.clickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The array order must match the indexes ArrowIconClickClosure.run reads.
            aspect.aroundViewClick(new ArrowIconClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Whatever the aspect throws, checked or not, leaves onClick unchanged through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
