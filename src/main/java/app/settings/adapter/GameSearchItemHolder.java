package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;
import app.ui.item.NetGameSearchItemBinding;

/**
 * Row of the game search used to pick the game of a mod request: icon, name and version. A tap on
 * the row picks the game (the page's onItemAction).
 */
public class GameSearchItemHolder extends ItemViewHolder<GameInfoAndTagBean, NetGameSearchItemBinding> {

    public GameSearchItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean item) {
        super.bind(item);
        GameInfo game = item.getGame();
        VersionInfo version = game.getVersionInfo();
        binding.nameView.setText(game.name);
        binding.versionView.setText(version.versionName);
        new ImageLoader.Builder()
                .with(getContext())
                .load(version.icon)
                .into(binding.iconView)
                .start();
    }
}
