/*
 * Click listener for one category cell of a GameInfoCategoryHeader. onClick builds a join point
 * from the shared static part, with this listener as both this and target and the view as
 * argument. It then passes the listener, view and join point in a CategoryClickClosure to
 * ViewClickAspect.aroundClick. onClickAdvice holds the selection behaviour: it takes the category
 * from the view's tag, highlights it in the header, and reports it with its position to the
 * header's select listener if one is set.
 */
package com.dalbera.android.widget.game.category;

import android.view.View;

import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;

import common.app.android.widget.game.category.CategoryClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryClickListener implements View.OnClickListener
{
    /**
     * Built once by the static initializer and shared by every instance.
     */
    public static JoinPoint.StaticPart joinPoint;

    public final GameInfoCategoryHeader header;
    /**
     * Index into the header's whole category list, not within a row; for example, the second cell
     * of the third row has position 9.
     */
    public final int position;

    public CategoryClickListener(GameInfoCategoryHeader gameInfoCategoryHeader, int position)
    {
        this.header = gameInfoCategoryHeader;
        this.position = position;
    }

    // Builds the static join point describing onClick.
    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameInfoCategoryHeader.java", CategoryClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.category.GameInfoCategoryHeader$1", "android.view.View", "v", "", "void"), 79);
    }

    /**
     * Runs when the class loads, so joinPoint is already set before any onClick.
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
            ViewClickAspect.aspectOf().aroundClick(new CategoryClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Any throwable from the advice chain, checked or not, propagates unchanged even
            // though onClick declares none.
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(CategoryClickListener categoryClickListener, View view, JoinPoint point)
    {
        // setCategories stores a GameCategoryNewItemBean as the tag of every cell it fills, so the
        // cast holds for cells wired there.
        GameCategoryNewItemBean category = (GameCategoryNewItemBean) view.getTag();
        categoryClickListener.header.selectCategory(category);
        // The listener is notified even when this category was already selected and selectCategory
        // returned early.
        if (GameInfoCategoryHeader.getSelectListener(categoryClickListener.header) != null)
        {
            GameInfoCategoryHeader.getSelectListener(categoryClickListener.header).onSelect(category, categoryClickListener.position);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so nothing is converted; the declared return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
