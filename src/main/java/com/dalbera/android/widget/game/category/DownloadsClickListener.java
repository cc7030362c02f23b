/*
 * Handles a tap on the downloads option of a GameCategoryFilterByLayout: it hides that panel and
 * asks the layout's FilterByAction, if one is set, to sort by the "hot" condition.
 */
package com.dalbera.android.widget.game.category;

import android.view.View;

import common.app.android.widget.game.category.DownloadsClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the downloads option. The click goes through ViewClickAspect's around advice, and
 * onClickAdvice holds the click behaviour.
 */
public class DownloadsClickListener implements View.OnClickListener
{
    public static JoinPoint.StaticPart joinPoint;

    /**
     * The panel this option belongs to; it is hidden and its action is read on each click.
     */
    public final GameCategoryFilterByLayout layout;

    public DownloadsClickListener(GameCategoryFilterByLayout layout)
    {
        this.layout = layout;
    }

    // Builds the static join point describing onClick.
    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameCategoryFilterByLayout.java", DownloadsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.category.GameCategoryFilterByLayout$2", "android.view.View", "v", "", "void"), 51);
    }

    /**
     * Runs when the class loads, so joinPoint exists before any click.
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
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            // The closure receives the listener, view and join point, the same three values that
            // onClickAdvice takes.
            ViewClickAspect.aspectOf().aroundClick(new DownloadsClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(DownloadsClickListener downloadsClickListener, View view, JoinPoint point)
    {
        // Hiding happens first, whether or not an action is set.
        downloadsClickListener.layout.hide();
        if (GameCategoryFilterByLayout.getFilterByAction(downloadsClickListener.layout) != null)
        {
            // NewestClickListener sends "releaseTime" instead.
            // GameCategoryFilterLayout.setOrderType shows the downloads label for any value other
            // than "releaseTime", so "hot" maps to that label.
            GameCategoryFilterByLayout.getFilterByAction(downloadsClickListener.layout).onFilterBy("hot");
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable pass through without being declared.
        throw (T) thrown;
    }
}
