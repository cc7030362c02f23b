/*
 * Handles a tap on the newest option of a GameCategoryFilterByLayout: it hides that panel and asks
 * the layout's FilterByAction, if one is set, to sort by "releaseTime".
 */
package com.dalbera.android.widget.game.category;

import android.view.View;

import common.app.android.widget.game.category.NewestClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the newest option. The click goes through ViewClickAspect's around advice, and
 * onClickAdvice holds the click behaviour.
 */
public class NewestClickListener implements View.OnClickListener
{
    public static JoinPoint.StaticPart joinPoint;

    /**
     * The panel this option belongs to; it is hidden and its action is read on each click.
     */
    public final GameCategoryFilterByLayout layout;

    public NewestClickListener(GameCategoryFilterByLayout layout)
    {
        this.layout = layout;
    }

    // Builds the static join point describing onClick.
    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameCategoryFilterByLayout.java", NewestClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.category.GameCategoryFilterByLayout$1", "android.view.View", "v", "", "void"), 41);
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
            ViewClickAspect.aspectOf().aroundClick(new NewestClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(NewestClickListener newestClickListener, View view, JoinPoint point)
    {
        // Hiding happens first, whether or not an action is set.
        newestClickListener.layout.hide();
        if (GameCategoryFilterByLayout.getFilterByAction(newestClickListener.layout) != null)
        {
            // "releaseTime" is the value that GameCategoryFilterLayout uses as its default order
            // and tests in isOrderByReleaseTime; DownloadsClickListener sends "hot" instead.
            GameCategoryFilterByLayout.getFilterByAction(newestClickListener.layout).onFilterBy("releaseTime");
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable pass through without being declared.
        throw (T) thrown;
    }
}
