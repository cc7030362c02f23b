/*
 * Binds a mini-game entry to a list row. The icon URL is loaded into iconView through the
 * ImageLoader builder, with a default game-icon shape shown until the image arrives, and the name
 * goes into nameView.
 */
package app.minigame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.crypto.ImageLoader;

import app.databinding.MiniGameItemBinding;

import app.recycler.ItemViewHolder;

import net.playmods.R;

public class MiniGameItemHolder extends ItemViewHolder<MiniGameBean, MiniGameItemBinding> {
    public MiniGameItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MiniGameBean itemData, int position) {
        super.bind(itemData, position);
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .url(itemData.icon)
                .imageView(viewBinding.iconView)
                .placeholder(R.drawable.shape_game_icon_default)
                .build();
        viewBinding.nameView.setText(itemData.name);
    }
}
