/*
 * Click listener for the sort label of a GameCategoryFilterLayout. onClick wraps the click in a
 * join point and passes it, with the listener and view, in a FilterButtonClickClosure to
 * ViewClickAspect.aroundClick. onClickAdvice forwards the view to the layout's filter button
 * listener.
 */
package com.dalbera.android.widget.game.category;

import android.view.View;

import common.app.android.widget.game.category.FilterButtonClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FilterButtonClickListener implements View.OnClickListener
{
    public static JoinPoint.StaticPart joinPoint;

    public final GameCategoryFilterLayout layout;

    public FilterButtonClickListener(GameCategoryFilterLayout layout)
    {
        this.layout = layout;
    }

    // Builds the static join point describing onClick.
    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameCategoryFilterLayout.java", FilterButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.category.GameCategoryFilterLayout$1", "android.view.View", "v", "", "void"), 51);
    }

    /**
     * Runs when the class loads, so joinPoint is set before any click.
     */
    static
    {
        ajc$preClinit();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v)
    {
        try
        {
            // The join point carries this listener as this and target and the clicked view as its
            // argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect.aspectOf().aroundClick(new FilterButtonClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(FilterButtonClickListener filterButtonClickListener, View view, JoinPoint point)
    {
        // Unlike the category name click, there is no active-state check: the click is forwarded
        // whenever a listener is set and ignored otherwise.
        if (GameCategoryFilterLayout.getFilterButtonListener(filterButtonClickListener.layout) != null)
        {
            GameCategoryFilterLayout.getFilterButtonListener(filterButtonClickListener.layout).onClick(view);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable escape onClick unchanged.
        throw (T) thrown;
    }
}
