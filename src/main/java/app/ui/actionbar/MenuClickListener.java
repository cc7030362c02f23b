/*
 * Click handler for one toolbar item's action view that calls the toolbar's stored
 * OnMenuItemClickListener with that item. onClick builds an AspectJ join point from the static
 * part created once in the static initializer and hands it to handleClick, which consults
 * ViewClickAspect before calling the listener. Any exception from the listener, including a
 * NullPointerException when the toolbar has no listener set, is printed rather than thrown.
 */
package app.ui.actionbar;

import android.view.MenuItem;
import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart joinPoints;
    public final ActionToolbar toolbar;
    public final MenuItem menuItem;

    public MenuClickListener(ActionToolbar toolbar, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ActionBasicLayout.java", MenuClickListener.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.widget.actionbar.ActionBasicLayout$1", "android.view.View", "v", "", "void"), 159);
    }

    public static final void onItemClick(MenuClickListener listener, View v, JoinPoint joinPoint) {
        listener.toolbar.menuItemClickListener.onMenuItemClick(listener.menuItem);
    }

    // Forwards the click only when the click aspect lets it through.
    public static final void handleClick(MenuClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect target, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is this listener, so the check is keyed by this listener's
        // toString.
        String tag = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(tag)) {
            try {
                onItemClick(listener, v, proceedingJoinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPoints, this, this, v);
        handleClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initJoinPoints();
    }

}
