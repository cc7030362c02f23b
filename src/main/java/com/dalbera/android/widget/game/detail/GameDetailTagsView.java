/*
 * Fills a flow layout with one inflated TextView per game tag. Each TextView gets a
 * TagClickListener that reports the tag and its index to the caller's callback.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.lib.bean.game.GameTagInfo;

import app.crypto.ContextUtils;
import app.widget.flow.ItemTagLayout;

import java.util.List;

/**
 * <p>Description: 游戏分类标签</p>
 */
public class GameDetailTagsView extends ItemTagLayout<GameTagInfo> {
    
    public GameDetailTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化内容
     */
    public void addTags(List<GameTagInfo> list, ItemTagLayout.OnItemClickListener<GameTagInfo> callback) {
        // 遍历标签
        for (GameTagInfo item : list) {
            // 添加配置子项
            TextView child = (TextView) ContextUtils.inflate(ContextUtils.getLayoutInflater(
                            getContext()), R.layout.fragment_game_detail_info_tags_item);
            // The index is the child count before adding, so tags added by a later call continue
            // numbering after the existing children instead of restarting at 0.
            int position = getChildCount();
            child.setOnClickListener(new TagClickListener(this, callback, position, item));
            child.setText(item.name);
            addView(child);
        }
    }
}
