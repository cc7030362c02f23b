/*
 * Binds a mini-game entry like the plain item holder does, loading its icon with a placeholder and
 * setting its name. It also tints the name's shape with a color chosen by row position.
 */
package app.minigame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.crypto.ImageLoader;

import app.databinding.MiniGameColorItemBinding;

import app.recycler.ItemViewHolder;

import net.playmods.R;

public class MiniGameColorHolder extends ItemViewHolder<MiniGameBean, MiniGameColorItemBinding> {
    public int[] colors = new int[]{
            R.color.color_mini_game_one,
            R.color.color_mini_game_two,
            R.color.color_mini_game_three,
            R.color.color_mini_game_four,
            R.color.color_mini_game_five,
            R.color.color_mini_game_six};

    public MiniGameColorHolder(View itemView, RecyclerView.Adapter adapter) {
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

        // Colors repeat every six rows. Position 7 gives 7 % 6 = 1, the second color, so rows 1
        // and 7 share a tint.
        viewBinding.nameView.setShapeColor(colors[position % colors.length]);
    }
}
