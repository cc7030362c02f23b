/*
 * Draws a three-place ranking podium as a custom ViewGroup, painting backgrounds, crowns, icons,
 * flags and name and size text itself in onDraw, while its children, which bindItem casts to
 * GameDownloadHorizontalIBtn, are only placed in onLayout. onLayout computes every slot's bounds
 * and text baselines: slot 0 is centred, slot 1 sits to its left and slot 2 to its right. bindItem
 * fills the per-slot arrays and starts an asynchronous icon load that repaints only that slot's
 * icon area. onDraw relies on the bounds that onLayout set. Touches are matched to slots through
 * rankRects and open the bound game's detail screen.
 */
package com.dalbera.android.widget.game.ranking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.widget.game.GameIconView;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.drawable.target.CallbackImageTarget;
import app.navigate.DetailNavigator;
import app.crypto.ContextUtils;
import app.crypto.ScreenHelper;
import app.crypto.StreamUtil;
import app.crypto.ImageLoader;
import app.core.library.utils.TouchClickHelper;

public class HomeRankingHeaderLayout extends ViewGroup {
    /**
     * Sets the length of every per-slot array; the arrays built with literal three-element
     * initialisers must keep the same length.
     */
    public static final int RANK_COUNT = 3;

    /**
     * Indexed by slot, with 0 as the centre (first) place; a null entry still gets its background,
     * crown and placeholder icon drawn, but no text.
     */
    public GameInfoAndTagBean[] beans = new GameInfoAndTagBean[RANK_COUNT];

    public Drawable[] rankBackgrounds = new Drawable[RANK_COUNT];
    public Drawable[] crownDrawables = new Drawable[RANK_COUNT];
    /**
     * Absolute y offsets from the view's top; slot 0's crown sits higher (13dp against 29dp), so
     * the centre column is taller.
     */
    public int[] crownTops = new int[RANK_COUNT];
    public Drawable[] iconDrawables = new Drawable[RANK_COUNT];
    /**
     * Preallocated so that onLayout changes these rectangles in place and the icon callback can
     * invalidate them by slot.
     */
    public Rect[] iconRects = new Rect[]{new Rect(), new Rect(), new Rect()};
    public int[] iconSizes = new int[RANK_COUNT];
    public Rect[] childRects = new Rect[]{new Rect(), new Rect(), new Rect()};
    /**
     * An x of 0 means "not yet centred": onDraw computes x lazily and caches it, and bindItem
     * resets it; y is set in onLayout.
     */
    public PointF[] namePoints = new PointF[]{new PointF(), new PointF(), new PointF()};
    public PointF[] sizePoints = new PointF[]{new PointF(), new PointF(), new PointF()};
    /**
     * Gap between the top of each slot's child and the bottom of its size text, wider for the
     * centre slot.
     */
    public int[] sizeTextMargins = new int[RANK_COUNT];
    public String[] sizeTexts = new String[RANK_COUNT];
    /**
     * Caches the truncated display name; bindItem clears it so onDraw rebuilds it for the new
     * game.
     */
    public String[] nameTexts = new String[RANK_COUNT];
    /**
     * Touch areas, each spanning its slot's full width from the view's top down to the bottom
     * padding.
     */
    public RectF[] rankRects = new RectF[]{new RectF(), new RectF(), new RectF()};

    /**
     * 游戏mod/bt标识
     */
    public Drawable[] flagDrawables = new Drawable[RANK_COUNT];

    /**
     * Shared by onLayout, which reads font metrics at the size-text size, and onDraw, which
     * switches its size and bold flag for each string.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int iconTopGap = 0;
    public int childBottomMargin = 0;
    /**
     * Extra vertical space between the name's baseline and the line of size text below it.
     */
    public int nameOffset = 0;
    public int nameTextSize = 0;
    public int sizeTextSize = 0;
    /**
     * Painted first in onDraw, behind all three slots.
     */
    public Drawable itemBackground = null;


    /**
     * Loads every drawable and converts all dp measurements once, so layout and drawing only read
     * the fields.
     */
    public HomeRankingHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.itemBackground = getResources().getDrawable(R.drawable.icon_home_ranking_item_bg);
        this.rankBackgrounds[0] = getResources().getDrawable(R.drawable.icon_home_ranking_bg_1);
        this.rankBackgrounds[1] = getResources().getDrawable(R.drawable.icon_home_ranking_bg_2);
        this.rankBackgrounds[2] = getResources().getDrawable(R.drawable.icon_home_ranking_bg_3);
        this.crownDrawables[0] = getResources().getDrawable(R.drawable.icon_home_ranking_crown_1);
        this.crownDrawables[1] = getResources().getDrawable(R.drawable.icon_home_ranking_crown_2);
        this.crownDrawables[2] = getResources().getDrawable(R.drawable.icon_home_ranking_crown_3);
        this.crownTops[0] = ScreenHelper.getInstance().dip2px(13f);
        this.crownTops[1] = ScreenHelper.getInstance().dip2px(29f);
        this.crownTops[2] = ScreenHelper.getInstance().dip2px(29f);
        this.iconSizes[0] = ScreenHelper.getInstance().dip2px(60f);
        this.iconSizes[1] = ScreenHelper.getInstance().dip2px(52f);
        this.iconSizes[2] = ScreenHelper.getInstance().dip2px(52f);
        this.iconTopGap = ScreenHelper.getInstance().dip2px(4f);
        this.childBottomMargin = ScreenHelper.getInstance().dip2px(13f);
        this.nameOffset = ScreenHelper.getInstance().dip2px(8f);
        this.nameTextSize = ScreenHelper.getInstance().dip2px(13f);
        this.sizeTextSize = ScreenHelper.getInstance().dip2px(12f);
        for (int i = 0; i < RANK_COUNT; i++) {
            // Each slot gets its own placeholder instance because getDrawable returns a fresh
            // Drawable, so setBounds in onDraw for one slot does not move another.
            this.iconDrawables[i] = getResources().getDrawable(R.drawable.shape_game_icon_default);
        }
        this.sizeTextMargins[0] = ScreenHelper.getInstance().dip2px(10f);
        this.sizeTextMargins[1] = ScreenHelper.getInstance().dip2px(6f);
        this.sizeTextMargins[2] = ScreenHelper.getInstance().dip2px(6f);
        this.textPaint.setColor(getResources().getColor(R.color.color_common_white));
        new TouchClickHelper.Builder(this).setListener(new TouchClickHelper.OnItemTouchListener() {
            @Override
            public int getTouchPosition(float x, float y) {
                // Returns the first slot whose column contains the point; the columns laid out in
                // onLayout are side by side, so at most one matches.
                for (int i = 0; i < RANK_COUNT; i++) {
                    if (rankRects[i].contains(x, y)) {
                        return i;
                    }
                }
                // Outside all three columns, the helper's default position is returned, and
                // onItemClick ignores it if it falls outside 0..2.
                return super.getTouchPosition(x, y);
            }

            @Override
            public void onItemClick(int position) {
                // The range check rejects positions that are not a slot index, and the null check
                // skips slots that were never bound.
                if (position < beans.length && position >= 0) {
                    GameInfoAndTagBean bean = beans[position];
                    if (bean != null) {
                        startGameDetailActivity(bean);
                    }
                }
            }
        }).setEnabled(true).build();
    }

    /**
     * index must be 0..2, and the child at that index must be a GameDownloadHorizontalIBtn,
     * because the cast and call below need it; the bean, its game and its version info must be
     * non-null.
     */
    public void bindItem(GameInfoAndTagBean bean, int index) {
        GameInfo gameInfo = bean.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        // An appType of 3 selects the mod flag, 4 selects the bt flag, and any other value clears
        // a flag left from an earlier binding.
        flagDrawables[index] = gameInfo.appType == 3 ?
                getResources().getDrawable(R.drawable.icon_game_mod_flag)
                : gameInfo.appType == 4 ?
                getResources().getDrawable(R.drawable.icon_game_bt_flag)
                : null;
        beans[index] = bean;
        // Clearing the cached name and both x positions makes the next onDraw re-truncate and
        // re-centre the text for this game.
        nameTexts[index] = null;
        namePoints[index].x = 0;
        sizePoints[index].x = 0;
        ((GameDownloadHorizontalIBtn) getChildAt(index)).bindGameInfoAtPosition(gameInfo, false, 2);
        sizeTexts[index] = StreamUtil.formatSize(versionInfo.fileSize);
        // setImageId(index) makes the callback's position equal to this slot, so the loaded
        // drawable replaces the right placeholder.
        new ImageLoader.Builder().setActivity(ContextUtils.getActivity(getContext()))
                .setUrl(versionInfo.icon)
                .setCornerRadius(8f)
                .setListener(new CallbackImageTarget() {
                    @Override
                    public void onContentReady(int position, String logoUrl, Drawable drawable) {
                        iconDrawables[position] = drawable;
                        // Only the icon area is invalidated, because nothing else in the slot
                        // depends on the image.
                        invalidate(iconRects[position]);
                    }
                }
                .setImageId(index)
                .setText(versionInfo.icon))
                .build();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds use the start, top and end padding but reach the full height, so the bottom
        // padding is covered.
        itemBackground.setBounds(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight());
        itemBackground.draw(canvas);

        for (int i = 0; i < RANK_COUNT; i++) {
            GameInfoAndTagBean gameInfoAndTagBean = beans[i];
            // 背景
            rankBackgrounds[i].draw(canvas);
            // 皇冠
            crownDrawables[i].draw(canvas);
            // 图标
            Rect rect = iconRects[i];
            if (null != iconDrawables[i]) {
                iconDrawables[i].setBounds(rect);
                iconDrawables[i].draw(canvas);
            }

            // 游戏mod/bt标识
            if (null != flagDrawables[i]) {
                // The flag is anchored to the icon's top-right corner, with its width and height
                // scaled by GameIconView.
                flagDrawables[i].setBounds(rect.right - GameIconView.getScaledFlagWidth(flagDrawables[i]),
                        rect.top,
                        rect.right,
                        rect.top + GameIconView.getScaledFlagHeight(flagDrawables[i]));
                flagDrawables[i].draw(canvas);
            }

            // An unbound slot keeps its graphics but skips the text.
            if (null == gameInfoAndTagBean) {
                continue;
            }

            // 文件大小
            String size = sizeTexts[i];
            if (TextUtils.isEmpty(size)) {
                // This returns rather than continues, so an empty size string also stops the later
                // slots from drawing in this pass.
                return;
            }
            textPaint.setTextSize(sizeTextSize);
            textPaint.setFakeBoldText(false);
            PointF sizePoint = sizePoints[i];
            // Centres the text on the slot background once. For example, with left 20, width 100
            // and text width 40, x = 20 + (100 - 40) / 2 = 50.
            if (sizePoint.x == 0) {
                sizePoint.x = rankBackgrounds[i].getBounds().left + (rankBackgrounds[i].getBounds().width() - textPaint.measureText(size)) / 2;
            }
            canvas.drawText(size, sizePoint.x, sizePoint.y, textPaint);
            String name = nameTexts[i];
            if (TextUtils.isEmpty(name)) {
                name = gameInfoAndTagBean.getGame().name;
                // Keeps at most 4 characters and always appends "...": "Minecraft" becomes
                // "Mine..." and "Go" becomes "Go...".
                if (name.length() > 4) {
                    name = name.substring(0, 4);
                }
                name += "...";
                nameTexts[i] = name;
            }
            name = nameTexts[i];
            textPaint.setTextSize(nameTextSize);
            textPaint.setFakeBoldText(true);
            PointF point = namePoints[i];
            // Centred as for the size text, but measured at the bold name size set just above.
            if (point.x == 0) {
                point.x = rankBackgrounds[i].getBounds().left + (rankBackgrounds[i].getBounds().width() - textPaint.measureText(name)) / 2;
            }
            canvas.drawText(name, point.x, point.y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to the view's minimum height whatever the parent allows, so a
        // minHeight must be set or the view measures 0 tall.
        int height = ViewCompat.getMinimumHeight(this);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured against the same forced height; measureChild subtracts this
        // view's padding.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Slot 0 is centred horizontally and all three slots share a bottom edge above the bottom
        // padding. For example, with width 360 and backgrounds 120 wide, the columns are 0-120,
        // 120-240 and 240-360.
        int firstLeft = (getWidth() - rankBackgrounds[0].getIntrinsicWidth()) / 2;
        int firstTop = getHeight() - getPaddingBottom() - rankBackgrounds[0].getIntrinsicHeight();
        int firstRight = firstLeft + rankBackgrounds[0].getIntrinsicWidth();
        int firstBottom = firstTop + rankBackgrounds[0].getIntrinsicHeight();
        rankBackgrounds[0].setBounds(firstLeft, firstTop, firstRight, firstBottom);
        rankRects[0].set(firstLeft, 0, firstRight, getHeight() - getPaddingBottom());

        // Slot 1 ends where slot 0 begins, so the columns touch and the hit rectangles do not
        // overlap.
        int secondLeft = firstLeft - rankBackgrounds[1].getIntrinsicWidth();
        int secondTop = getHeight() - getPaddingBottom() - rankBackgrounds[1].getIntrinsicHeight();
        int secondRight = secondLeft + rankBackgrounds[1].getIntrinsicWidth();
        int secondBottom = secondTop + rankBackgrounds[1].getIntrinsicHeight();
        rankBackgrounds[1].setBounds(secondLeft, secondTop, secondRight, secondBottom);
        rankRects[1].set(secondLeft, 0, secondRight, getHeight() - getPaddingBottom());

        int thirdLeft = firstRight;
        int thirdTop = getHeight() - getPaddingBottom() - rankBackgrounds[2].getIntrinsicHeight();
        int thirdRight = thirdLeft + rankBackgrounds[2].getIntrinsicWidth();
        int thirdBottom = thirdTop + rankBackgrounds[2].getIntrinsicHeight();
        rankBackgrounds[2].setBounds(thirdLeft, thirdTop, thirdRight, thirdBottom);
        rankRects[2].set(thirdLeft, 0, thirdRight, getHeight() - getPaddingBottom());

        // crown
        int crown1L = (getWidth() - crownDrawables[0].getIntrinsicWidth()) / 2;
        int crown1T = crownTops[0];
        int crown1R = crown1L + crownDrawables[0].getIntrinsicWidth();
        int crown1B = crown1T + crownDrawables[0].getIntrinsicHeight();
        crownDrawables[0].setBounds(crown1L, crown1T, crown1R, crown1B);

        int crown2L = secondLeft + (secondRight - secondLeft - crownDrawables[1].getIntrinsicWidth()) / 2;
        int crown2T = crownTops[1];
        int crown2R = crown2L + crownDrawables[1].getIntrinsicWidth();
        int crown2B = crown2T + crownDrawables[1].getIntrinsicHeight();
        crownDrawables[1].setBounds(crown2L, crown2T, crown2R, crown2B);

        int crown3L = thirdLeft + (thirdRight - thirdLeft - crownDrawables[2].getIntrinsicWidth()) / 2;
        int crown3T = crownTops[2];
        int crown3R = crown3L + crownDrawables[2].getIntrinsicWidth();
        int crown3B = crown3T + crownDrawables[2].getIntrinsicHeight();
        crownDrawables[2].setBounds(crown3L, crown3T, crown3R, crown3B);

        // icon
        iconRects[0].left = (getWidth() - iconSizes[0]) / 2;
        // Each icon starts iconTopGap below its crown's bottom, so icon height follows from
        // crownTops.
        iconRects[0].top = crown1B + iconTopGap;
        iconRects[0].right = iconRects[0].left + iconSizes[0];
        iconRects[0].bottom = iconRects[0].top + iconSizes[0];

        iconRects[1].left = secondLeft + (secondRight - secondLeft - iconSizes[1]) / 2;
        iconRects[1].top = crown2B + iconTopGap;
        iconRects[1].right = iconRects[1].left + iconSizes[1];
        iconRects[1].bottom = iconRects[1].top + iconSizes[1];

        iconRects[2].left = thirdLeft + (thirdRight - thirdLeft - iconSizes[2]) / 2;
        iconRects[2].top = crown3B + iconTopGap;
        iconRects[2].right = iconRects[2].left + iconSizes[2];
        iconRects[2].bottom = iconRects[2].top + iconSizes[2];

        // Set before the loop so the descent and ascent below are read at the size-text size.
        textPaint.setTextSize(sizeTextSize);

        // Slot arrays are indexed by child index, so the layout holds at most three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childRects[i].left = rankBackgrounds[i].getBounds().left + (rankBackgrounds[i].getBounds().width() - child.getMeasuredWidth()) / 2;
            // Children sit childBottomMargin above the bottom padding, inside their slot's
            // background.
            childRects[i].top = getHeight() - getPaddingBottom() - childBottomMargin - child.getMeasuredHeight();
            childRects[i].right = childRects[i].left + child.getMeasuredWidth();
            childRects[i].bottom = childRects[i].top + child.getMeasuredHeight();
            child.layout(childRects[i].left, childRects[i].top, childRects[i].right, childRects[i].bottom);

            // Lifting the baseline by the descent makes the text's lowest point sit
            // sizeTextMargins above the child. For example, child top 300, margin 6 and descent 3
            // give a baseline at 291.
            sizePoints[i].y = childRects[i].top - sizeTextMargins[i] - textPaint.descent();
            // ascent is negative, so the name baseline sits one line height of size text, plus
            // nameOffset, above the size baseline.
            namePoints[i].y = sizePoints[i].y + textPaint.ascent() - textPaint.descent() - nameOffset;
        }
    }

    /**
     * Opens the detail screen by passing the game's numeric id as a string; the annotation tags
     * the call with a ranking event.
     */
    @StatisticMethod(eventId = "RNAKINGS", eventKey = "RNAKINGS", eventValue = "RNAKINGS_youxi")
    public void startGameDetailActivity(final GameInfoAndTagBean gameInfoAndTagBean) {
        DetailNavigator.openDetailById(ContextUtils.getActivity(getContext()), String.valueOf(gameInfoAndTagBean.getGame().id));
    }
}
