/*
 * Fills a flow layout with tag chips: for each TagInfo it inflates the flag-item TextView, shows
 * the tag's name with its drawable on the left, and appends it as a child.
 */
package ui.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.crypto.ContextUtils;

import app.model.tag.TagInfo;

import app.widget.flow.BaseFlowLayout;

import java.util.List;

import net.playmods.R;

public class GameFlagLayout extends BaseFlowLayout<TagInfo> {

    public GameFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        equalSpacing = false;
        setLeftPadding(0);
    }

    public void setGameFlagBeanList(List<TagInfo> tags) {
        // Children already present are kept, so each call appends after them; an empty list adds
        // nothing.
        for (int i = 0; i < tags.size(); ++i) {
            TagInfo bean = tags.get(i);
            TextView textView = (TextView) ContextUtils.inflate(getContext(), R.layout.fragment_game_detail_info_flag_item);
            textView.setText(bean.name);
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(bean.tag), null, null, null);
            addView(textView);
        }
    }
}
