/*
 * Draws a rounded game icon in three layers: a rounded background in the ripple color, the image,
 * then an optional flag in the top-end corner picked by app type. onLayout sets the bounds of all
 * three flags and the background rectangle, so a flag chosen before layout has no size until
 * layout runs. setGameInfoFlag only swaps the reference and does not invalidate, so the new flag
 * appears on the next redraw.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.icon.RoundedImageView;

import app.crypto.ScreenHelper;

public class GameIconView extends RoundedImageView {

    /**
     * Fills the background behind the image.
     */
    public Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Left and top stay 0; onLayout sets right and bottom to the view size.
     */
    public RectF clipRect = new RectF();

    /**
     * Points to one of the three loaded flags, or null for no flag.
     */
    public Drawable flagDrawable;
    public Drawable btFlag;
    public Drawable modFlag;
    public Drawable modFlagAlt;

    public GameIconView(Context context) {
        super(context);

        initView();
    }

    public GameIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // radius is inherited and is also the corner radius onDraw uses for the background.
        radius = getResources().getDimensionPixelOffset(R.dimen.game_icon_radius);
        ripplePaint.setColor(getResources().getColor(R.color.color_ripple));

        btFlag = getResources().getDrawable(R.drawable.icon_game_bt_flag);
        modFlag = getResources().getDrawable(R.drawable.icon_game_mod_flag);
        // Loads the same resource as modFlag, so types 3 and 5 look the same.
        modFlagAlt = getResources().getDrawable(R.drawable.icon_game_mod_flag);
    }
    /**
     * Scales to 10/14, multiplying before dividing so integer division loses less, for example 42
     * gives 30 and 20 gives 14.
     */
    public static int getScaledFlagWidth(Drawable drawable) {
        return drawable.getIntrinsicWidth() * 10 / 14;
    }
    public static int getScaledFlagHeight(Drawable drawable) {
        return drawable.getIntrinsicHeight() * 10 / 14;
    }
    /**
     * Places each flag flush with the top and end padding, for example width 200, end padding 8,
     * top padding 8 and a 42x42 flag give bounds (150, 8, 192, 50).
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int endLeft,startTop, endRight,endBottom ;
        endLeft = getWidth() - btFlag.getIntrinsicWidth() - getPaddingEnd();
        startTop =  getPaddingTop();
        endRight = getWidth() - getPaddingEnd();
        endBottom = startTop + btFlag.getIntrinsicHeight();
        // Shrink the flag on small icons
        if(getWidth() <  ScreenHelper.getInstance().dipToPx(72.0F) ){
            // Only the bt flag shrinks; it keeps its top-end anchor and only its left and bottom
            // edges move in.
            endLeft = endRight - getScaledFlagWidth(btFlag);
            endBottom = startTop + getScaledFlagHeight(btFlag) ;
        }
        btFlag.setBounds(endLeft, startTop, endRight, endBottom);

        endLeft = getWidth() - modFlag.getIntrinsicWidth() - getPaddingEnd();
        startTop =  getPaddingTop();
        endRight = getWidth() - getPaddingEnd();
        endBottom= startTop + modFlag.getIntrinsicHeight();
        modFlag.setBounds(endLeft, startTop, endRight, endBottom);

        endLeft = getWidth() - modFlagAlt.getIntrinsicWidth() - getPaddingEnd();
        startTop =  getPaddingTop();
        endRight = getWidth() - getPaddingEnd();
        endBottom= startTop + modFlagAlt.getIntrinsicHeight();
        modFlagAlt.setBounds(endLeft, startTop, endRight, endBottom);

        // The background rect covers the whole view, padding included.
        clipRect.right = getWidth();
        clipRect.bottom = getHeight();
    }

    @Override
    public void requestLayout() {
        // When both minimum sizes are positive, the size is treated as fixed and layout requests
        // are dropped, so onLayout does not rerun when the image changes.
        if(getMinimumHeight() > 0 && getMinimumWidth() > 0){
            return;
        }
        super.requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Drawn first so the image covers it, leaving it visible only where the image is
        // transparent.
        canvas.drawRoundRect(clipRect, radius, radius, ripplePaint);

        super.onDraw(canvas);

        if (flagDrawable != null) {
            flagDrawable.draw(canvas);
        }
    }

    public void setGameInfoAndTagBean(GameInfoAndTagBean gameInfoAndTagBean){
        // getGame never returns null, so a bean without a game uses the appType of an empty
        // GameInfo.
        setGameInfoFlag(gameInfoAndTagBean.getGame().appType);
    }

    public void setGameInfoFlag(int appType){
        // Type 3 shows modFlag, 5 shows modFlagAlt and 4 shows btFlag; any other type clears the
        // flag.
        if (appType == 3){
            flagDrawable = modFlag;
        } else if (appType == 5){
            flagDrawable = modFlagAlt;
        } else if (appType == 4){
            flagDrawable = btFlag;
        } else {
            flagDrawable = null;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
