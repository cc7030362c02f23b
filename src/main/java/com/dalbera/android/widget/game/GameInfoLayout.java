/*
 * Text view that draws a star-score drawable after its text, starting where the first text line
 * ends. The drawable is stored on the bound GameInfo, so views bound to the same GameInfo object
 * share it and its bounds. Nothing is drawn until setStar has been called, and setShowStar(false)
 * turns drawing off.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameInfo;

import app.drawable.StarDrawable;

public class GameInfoLayout extends AppCompatTextView
{
    public GameInfo mGameInfo;

    public boolean mShowStar = true;

    public boolean mShowWhiteStar = false;

    public GameInfoLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (!mShowStar)
        {
            return;
        }
        if (mGameInfo != null && mGameInfo.mStarDrawable != null)
        {
            if (mGameInfo.mStarDrawable.getBounds().left == 0)
            {
                mGameInfo.mStarDrawable.setBounds((int) getLayout().getLineWidth(0), 0, getWidth(), getHeight());
            }
            mGameInfo.mStarDrawable.draw(canvas);
        }
    }

    public void setShowStar(boolean showStar)
    {
        // Does not invalidate, so the change only shows on the next redraw.
        this.mShowStar = showStar;
    }

    public void setStar(GameInfoAndTagBean gameInfoAndTagBean)
    {
        setStar(gameInfoAndTagBean.getGame());
    }

    public void setStar(GameInfo gameInfo)
    {
        mGameInfo = gameInfo;
        // The drawable is created once per GameInfo, so mShowWhiteStar applies only when it is
        // created, while the score is refreshed on every call.
        if (gameInfo.mStarDrawable == null)
        {
            gameInfo.mStarDrawable = new StarDrawable(getContext(), 11, 10);
            gameInfo.mStarDrawable.setWhiteStar(mShowWhiteStar);
        }
        gameInfo.mStarDrawable.setScore(gameInfo.score);
    }
}
