/*
 * Click listener for the category name text of a GameCategoryFilterLayout. onClick wraps the click
 * in a join point and passes the listener, view and join point in a CategoryNameClickClosure to
 * ViewClickAspect.aroundClick. onClickAdvice forwards the raw view to the layout's category name
 * listener.
 */
package com.dalbera.android.widget.game.category;

import android.view.View;

import common.app.android.widget.game.category.CategoryNameClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryNameClickListener implements View.OnClickListener
{
    public static JoinPoint.StaticPart joinPoint;

    public final GameCategoryFilterLayout layout;

    public CategoryNameClickListener(GameCategoryFilterLayout layout)
    {
        this.layout = layout;
    }

    // Builds the static join point describing onClick.
    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameCategoryFilterLayout.java", CategoryNameClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.category.GameCategoryFilterLayout$2", "android.view.View", "v", "", "void"), 60);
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
            // The join point names this listener as both this and target, with the view as its
            // only argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect.aspectOf().aroundClick(new CategoryNameClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(CategoryNameClickListener categoryNameClickListener, View view, JoinPoint point)
    {
        // Both checks must pass. Clicks are dropped while the name is inactive, which is the
        // initial state until setCategoryNameState(true) adds the arrow, even if a listener is
        // set.
        if (GameCategoryFilterLayout.getCategoryNameListener(categoryNameClickListener.layout) != null && GameCategoryFilterLayout.isCategoryNameActive(categoryNameClickListener.layout))
        {
            GameCategoryFilterLayout.getCategoryNameListener(categoryNameClickListener.layout).onClick(view);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable leave onClick unchanged.
        throw (T) thrown;
    }
}
