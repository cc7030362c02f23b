/*
 * TextView that also draws a row of tag chips, each a state drawable behind the tag's name,
 * painted with the view's own paint. setTagList wraps each tag in an unpositioned TagItem and
 * redraws. The next draw lays the chips out left to right and caches their positions in the items.
 * Drawing stops at the first chip whose right edge passes the end padding, so later tags are not
 * shown.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import net.playmods.R;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.tag.GameTagInfo;

import app.crypto.DrawableStates;

import java.util.ArrayList;
import java.util.List;

public class GameTagLayout extends AppCompatTextView
{

    public int mViewPadding = 0;

    public int mTextPadding = 0;

    public GameDetailBean mGameDetailBean = null;

    public Drawable mDrawableBg = null;

    public List<TagItem> mTagInfoList = new ArrayList<TagItem>();

    /**
     * Index of the chip drawn with the view's current drawable state; -1 matches no index, so
     * every drawn chip uses the normal state.
     */
    public int mTouchPosition = -1;

    public GameTagLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        mViewPadding = getResources().getDimensionPixelOffset(R.dimen.common_line_large);
        mTextPadding = getResources().getDimensionPixelOffset(R.dimen.common_line_5);
        mDrawableBg = getResources().getDrawable(R.drawable.drawable_selector_blue_tag);
    }

    public void setGameDetailBean(GameDetailBean bean)
    {
        this.mGameDetailBean = bean;
    }

    public void setTagList(List<GameTagInfo> infoList)
    {
        mTagInfoList.clear();
        // infoList must not be null, since the for-each would throw on it.
        for (GameTagInfo info : infoList)
        {
            TagItem item = new TagItem();
            item.left = 0;
            item.baseline = 0;
            item.tagInfo = info;
            mTagInfoList.add(item);
        }
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.save();
        float start = mTextPadding + getPaddingStart();
        for (int i = 0; i < mTagInfoList.size(); i++)
        {
            TagItem item = mTagInfoList.get(i);
            if (!item.positioned)
            {
                //初始化按钮位置
                item.left = start;
                // ascent is negative, so this centers the text vertically: height 40, ascent -28
                // and descent 8 give baseline 30.
                item.baseline = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2f;
                item.positioned = true;
                // The background pads the text by mTextPadding on each side and spans the full
                // view height.
                int left = (int) (item.left - mTextPadding);
                int right = (int) (item.left + getPaint().measureText(item.tagInfo.name) + mTextPadding);
                int top = 0;
                int bottom = getHeight();
                item.bounds.set(left, top, right, bottom);
                // The next chip's text starts mViewPadding past this background plus its own
                // mTextPadding: right 100 with gaps 12 and 5 gives start 117.
                start = right + mViewPadding + mTextPadding;
            }
            if (item.bounds.right > getWidth() - getPaddingEnd())
            {
                break;
            }
            //更新背景
            if (mTouchPosition == i)
            {
                mDrawableBg.setState(getDrawableState());
            }
            else
            {
                mDrawableBg.setState(DrawableStates.normalState);
            }
            //绘制按钮
            mDrawableBg.setBounds(item.bounds);
            mDrawableBg.draw(canvas);
            //绘制文字
            canvas.drawText(item.tagInfo.name, item.left, item.baseline, getPaint());
        }
        canvas.restore();
    }

    public class TagItem
    {

        /**
         * Set by the first draw that computes left, baseline and bounds; later draws reuse those
         * values.
         */
        public boolean positioned = false;
        public float left = 0;
        public float baseline = 0;
        public Rect bounds = new Rect();
        public GameTagInfo tagInfo = null;
        public Drawable background = null;
    }
}
