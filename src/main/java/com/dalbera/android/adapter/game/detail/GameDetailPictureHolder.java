/*
 * Shows a game's screenshots in a horizontal list on the detail page. An inner adapter creates a
 * GamePictureHolder for each picture. Tapping one turns all of the item's pictures into preview
 * entries and opens the picture viewer at the tapped position. The inner adapter shares this
 * holder's handler and is refilled on every bind.
 */
package com.dalbera.android.adapter.game.detail;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.widget.recycler.BaseNewAdapter;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.CustomLinearLayoutManager;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.detail.holder.InfoSectionBinding;
import app.navigate.DetailNavigator;
import app.recycler.ItemViewHolder;
import common.base.core.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏图片
 */

public class GameDetailPictureHolder extends ItemViewHolder<GameDetailItemBean, InfoSectionBinding> {

    /**
     * Horizontal, non-reversed layout manager, created once per holder and kept for the holder's
     * life.
     */
    public LinearLayoutManager mLayoutManager;
    /**
     * Raw-typed inner adapter whose items are GamePictureBean; every row uses the same picture
     * item layout, whatever the view type.
     */
    public BaseNewAdapter mAdapter;

    public GameDetailPictureHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mLayoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        mAdapter = new BaseNewAdapter<GamePictureBean>() {

            @Override
            public int getItemLayoutId(Context context, int i) {
                return R.layout.fragment_game_detail_info_picture_item;
            }

            @Override
            public BaseNewHolder getBaseNewHolder(View view, int i) {
                return new GamePictureHolder(view, this);
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object tag) {
                // Reads the holder's currently bound item at click time; with no item or no
                // pictures, the click is ignored.
                if (mItem == null || mItem.pictures.isEmpty()) {
                    return;
                }
                List<PictureViewItemBean> previewItems = new ArrayList<>();
                for (GamePictureBean picture : mItem.pictures) {
                    PictureViewItemBean pictureViewItemBean = new PictureViewItemBean();
                    // Square pictures count as vertical: for example, 720x720 gives true and
                    // 1280x720 gives false.
                    pictureViewItemBean.vertical = picture.width <= picture.height;
                    pictureViewItemBean.icon = picture.src;
                    previewItems.add(pictureViewItemBean);
                }
                // The tapped index matches the index in previewItems, because the inner list and
                // previewItems both follow mItem.pictures in order.
                DetailNavigator.openPictureViewer(context, previewItems, position, true);
            }
        });

        mAdapter.setHasParent(false);
        ((CustomRecyclerView) mViewBinding.container).setLayoutManager(mLayoutManager);
        ((CustomRecyclerView) mViewBinding.container).setDividerWidth(6.0F);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        // Passes the same handler on to the inner adapter.
        mAdapter.setHandler(handler);
    }

    @Override
    public void bindData(GameDetailItemBean gameDetailItemBean) {
        super.bindData(gameDetailItemBean);
        // The inner adapter is attached only when no adapter is set yet; its pictures are
        // refreshed on every bind.
        mAdapter.setBeans(mItem.pictures);
        if (((CustomRecyclerView) mViewBinding.container).getAdapter() == null) {
            ((CustomRecyclerView) mViewBinding.container).setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
