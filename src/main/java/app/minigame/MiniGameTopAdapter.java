/*
 * Item adapter for the top mini-games list: every item is inflated from the top-game layout and
 * bound by a MiniGameTopHolder.
 */
package app.minigame;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.ui.item.ItemAdapter;
import app.recycler.ItemViewHolder;

import net.playmods.R;

public class MiniGameTopAdapter extends ItemAdapter<MiniGameBean> {

    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        return new MiniGameTopHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context appContext, int viewType) {
        return R.layout.layout_mini_game_top_game_item;
    }
}
