/*
 * Draws a rating breakdown: a right-aligned triangle of star icons, in rows of five down to one,
 * beside five horizontal bars, one per star level from five at the top to one at the bottom.
 * onLayout places the bars to the right of the left padding plus the star block. onDraw first
 * paints all five bars full length in the empty colour. Then, if a CommentStarBean is set and its
 * counts add up to more than zero, it overlays each bar with a filled part proportional to that
 * level's share of all ratings. setCommentStarBean stores the counts and invalidates the view so
 * it redraws.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.bean.game.comment.CommentStarBean;

import app.crypto.Dimens;

public class GameCommentStarView extends ImageView {

    public static final String TAG = GameCommentStarView.class.getSimpleName();
    public int starTop = 0;
    public int starSize = 0;
    public int starGap = 0;
    public int rowGap = 0;
    public int starsTotalWidth = 0;

    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int cornerRadius = 0;

    public RectF barRect = new RectF();
    public int barTop = 0;
    public int barHeight = 5;
    public int barSpacing = 5;
    public float maxBarWidth = 5;

    public Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Drawable starDrawable = getResources().getDrawable(R.drawable.icon_star_big);

    public CommentStarBean commentStarBean;

    public GameCommentStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        starTop = Dimens.STAR_TOP;
        starSize = Dimens.STAR_SIZE;
        starGap = Dimens.STAR_GAP;
        rowGap = Dimens.STAR_ROW_GAP;
        // Width of one full row of five stars and four gaps; for example, starSize 10 and starGap
        // 2 give 58. Star rows are right-aligned to this edge, and the bars start after it.
        starsTotalWidth = starSize * 5 + starGap * 4;

        paddingLeft = Dimens.BAR_MARGIN_LEFT;
        paddingRight = Dimens.BAR_MARGIN_RIGHT;

        cornerRadius = Dimens.BAR_CORNER_RADIUS;
        barTop = Dimens.BAR_TOP;
        barHeight = Dimens.BAR_HEIGHT;
        barSpacing = Dimens.BAR_SPACING;
        // Top is still 0 here, so this fixes the bar height; later offsetTo and offset calls move
        // the rect while keeping that height.
        barRect.bottom = barHeight;

        emptyPaint.setColor(0xFFF8F6F9);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 画星星
        int top = starTop;
        int bottom = top + starSize;
        // Row i holds i stars, drawn from the right edge leftwards: with starSize 10 and starGap
        // 2, the five-star row uses lefts 48, 36, 24, 12, 0 and the one-star row uses only 48.
        for (int i = 5; i > 0; i--) {
            int left = starsTotalWidth - starSize;
            int right = left + starSize;
            for (int j = 0; j < i; j++) {
                starDrawable.setBounds(left, top, right, bottom);
                starDrawable.draw(canvas);
                left = left - starSize - starGap;
                right = left + starSize;
            }
            top = bottom + rowGap;
            bottom = top + starSize;
        }

        // 画empty色进度条
        barRect.offsetTo(barRect.left, barTop);
        for (int i = 0; i < 5; i++) {
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, emptyPaint);
            barRect.offset(0, barHeight + barSpacing);
        }

        // 画fill色进度条
        if (commentStarBean != null) {
            int starCount = commentStarBean.star5 + commentStarBean.star4 + commentStarBean.star3 + commentStarBean.star2 + commentStarBean.star1;
            // This early return leaves only the empty bars drawn; the right edge has not been
            // changed yet, so no reset is needed.
            if (starCount == 0) {
                return;
            }
            // 5星
            barRect.offsetTo(barRect.left, barTop);
            fillPaint.setColor(0xFF5342F6);
            // Float arithmetic avoids integer truncation: left 100, maxBarWidth 300 and star5 3 of
            // 4 ratings give right 100 + 200 * 3 / 4 = 250. A zero count gives a zero-width rect.
            barRect.right = barRect.left + (maxBarWidth - barRect.left) * commentStarBean.star5 / starCount;
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
            barRect.offset(0, barHeight + barSpacing);
            // 4星
            fillPaint.setColor(0xFF7373F6);
            barRect.right = barRect.left + (maxBarWidth - barRect.left) * commentStarBean.star4 / starCount;
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
            barRect.offset(0, barHeight + barSpacing);
            // 3星
            fillPaint.setColor(0xFF7766F7);
            barRect.right = barRect.left + (maxBarWidth - barRect.left) * commentStarBean.star3 / starCount;
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
            barRect.offset(0, barHeight + barSpacing);
            // 2星
            fillPaint.setColor(0xFFDBDBFE);
            barRect.right = barRect.left + (maxBarWidth - barRect.left) * commentStarBean.star2 / starCount;
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
            barRect.offset(0, barHeight + barSpacing);
            // 1星
            fillPaint.setColor(0xFFDFCEFF);
            barRect.right = barRect.left + (maxBarWidth - barRect.left) * commentStarBean.star1 / starCount;
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, fillPaint);
            barRect.offset(0, barHeight + barSpacing);
        }
        // Restores the full right edge so the next draw's empty bars span the whole track.
        barRect.right = maxBarWidth;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        barRect.left = paddingLeft + starsTotalWidth;
        // maxBarWidth is the right-edge x coordinate, not a width: the view width minus the right
        // padding.
        barRect.right = maxBarWidth = getWidth() - paddingRight;
    }

    public void setCommentStarBean(CommentStarBean commentStarBean) {
        this.commentStarBean = commentStarBean;
        invalidate();
    }
}
