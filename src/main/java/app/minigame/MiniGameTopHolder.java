/*
 * Binds an entry in the top mini-games list. It loads the icon and sets the name and the player
 * count text. The first three rows get their own rank badge and background, while later rows hide
 * the badge.
 */
package app.minigame;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.crypto.ImageLoader;

import app.databinding.MiniGameTopItemBinding;

import app.recycler.ItemViewHolder;

import net.playmods.R;

public class MiniGameTopHolder extends ItemViewHolder<MiniGameBean, MiniGameTopItemBinding> {

    public MiniGameTopHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MiniGameBean itemData, int position) {
        super.bind(itemData, position);
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .url(itemData.icon)
                .imageView(viewBinding.gameInfo.iconView)
                .build();
        viewBinding.gameInfo.nameView.setText(itemData.name);

        int clickNum = itemData.clickNum;
        String clickStr = String.valueOf(clickNum);
        // Counts of 1000 or more are shown in thousands using float division: 1500 becomes 1.5K
        // and 1000 becomes 1.0K, while 999 stays 999.
        if (clickNum >= 1000) {
            clickStr = clickNum / (float) 1000 + "K";
        }
        viewBinding.gameInfo.playerNumView.setText(getString(R.string.playmods_text_mini_player_num,clickStr));

        // Visibility is reset first because a recycled row may have had its badge hidden by an
        // earlier bind at a position past the third.
        viewBinding.rankView.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 are the first three ranks, and each has its own badge and
        // background drawable.
        if (position == 0) {
            viewBinding.rankView.setImageResource(R.drawable.icon_mini_top_games_one);
            viewBinding.backgroundView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_mini_top_games_bg_one, null));
        } else if (position == 1) {
            viewBinding.rankView.setImageResource(R.drawable.icon_mini_top_games_two);
            viewBinding.backgroundView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_mini_top_games_bg_two, null));
        } else if (position == 2) {
            viewBinding.rankView.setImageResource(R.drawable.icon_mini_top_games_three);
            viewBinding.backgroundView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_mini_top_games_bg_three, null));
        } else {
            viewBinding.rankView.setVisibility(View.GONE);
        }
    }
}
