/*
 * A text view that draws a single line of tag chips. setTagList wraps each tag in a TagItem and
 * invalidates, and onDraw places tags left to right, caching each one's text position and
 * background bounds, then draws a state-list background and the tag name. Drawing stops at the
 * first chip that passes the end padding. The chip at selectedIndex takes the view's current
 * drawable state, and every other chip takes the normal state.
 */
package app.widget.game.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameTagInfo;

import app.crypto.DrawableStates;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

public class TagListView extends AppCompatTextView {

    public int itemGap = 0;
    public List<TagItem> tags = new ArrayList<TagItem>();
    public int tagPadding = 0;
    /**
     * -1 matches no index, so no chip uses the view's own drawable state.
     */
    public int selectedIndex = -1;
    public GameDetailBean detailBean = null;
    public Drawable tagBackground = null;

    public class TagItem {
        /**
         * Once true, left, top and bounds are reused as they are on later draws, even if the
         * view's size changes.
         */
        public boolean laidOut = false;
        public float left = 0;
        public float top = 0;
        public Rect bounds = new Rect();
        public GameTagInfo tag = null;
        public Drawable background = null;
    }

    public TagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemGap = getResources().getDimensionPixelOffset(R.dimen.common_line_large);
        tagPadding = getResources().getDimensionPixelOffset(R.dimen.common_line_5);
        tagBackground = getResources().getDrawable(R.drawable.drawable_selector_blue_tag);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The text starts tagPadding past the start padding, so the chip background, which reaches
        // tagPadding to the left of the text, begins at the padding edge.
        float left = tagPadding + getPaddingStart();
        for (int i = 0; i < tags.size(); i++) {
            TagItem tagItem = tags.get(i);
            // Positions are computed once per tag and reused on later draws
            if (!tagItem.laidOut) {
                tagItem.left = left;
                // This is the baseline that centres the text vertically. Ascent is negative, so
                // height 40, ascent -12 and descent 4 give (40 + 12 - 4) / 2 = 24.
                tagItem.top = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2;
                tagItem.laidOut = true;

                Rect bounds = tagItem.bounds;
                bounds.left = (int) (tagItem.left - tagPadding);
                bounds.right = (int) (tagItem.left + getPaint().measureText(tagItem.tag.name) + tagPadding);
                bounds.top = 0;
                bounds.bottom = getHeight();
                // The next text starts after this chip's right edge, the gap and the next chip's
                // left padding. With right 100, gap 8 and padding 5, it starts at 113.
                left = bounds.right + itemGap + tagPadding;
            }

            // Chips are drawn only while they fit; the first one that passes the end padding, and
            // every one after it, is skipped.
            if (tagItem.bounds.right > getWidth() - getPaddingEnd())
                break;

            // One shared drawable serves every chip, so its state and bounds are reset for each
            // chip before it is drawn.
            if (selectedIndex == i)
                tagBackground.setState(getDrawableState());
            else
                tagBackground.setState(DrawableStates.normalState);

            tagBackground.setBounds(tagItem.bounds);

            tagBackground.draw(canvas);

            // tagItem.top is a baseline, not the top of the text.
            canvas.drawText(tagItem.tag.name, tagItem.left, tagItem.top, getPaint());
        }
        canvas.restore();
    }

    public void setGameDetailBean(GameDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setTagList(List<GameTagInfo> tags) {
        // Clearing discards the old items with their cached positions. The new items start with
        // laidOut false, so the next draw places them again.
        this.tags.clear();
        for (GameTagInfo tag : tags) {
            TagItem item = new TagItem();
            item.left = 0;
            item.top = 0;
            item.tag = tag;
            this.tags.add(item);
        }
        invalidate();
    }
}
