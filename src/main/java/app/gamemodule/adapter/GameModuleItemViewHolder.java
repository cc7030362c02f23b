/*
 * Binds one game module list entry to its row view. The row shows the entry's picture, loaded from
 * its picture URL when there is one, and the entry's title.
 */
package app.gamemodule.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;

import app.ui.item.GameModuleListItemBinding;

public class GameModuleItemViewHolder extends ItemViewHolder<GameModuleItemBean, GameModuleListItemBinding> {

    public GameModuleItemViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameModuleItemBean data) {
        super.bind(data);
        String url = item.getPics();
        // A null or empty picture URL sets the plain background color and starts no image load, so
        // the view does not keep an image from a previous row.
        if (TextUtils.isEmpty(url)) {
            binding.picture.setImageResource(R.color.color_bg);
        } else {
            // The loader gets the activity resolved from the view's context, and it shows a
            // placeholder while the image loads.
            new ImageLoader.ImageLoaderBuilder().context(ContextUtils.getActivity(getContext())).url(url)
                    .into(binding.picture).placeholder().load();
        }
        binding.title.setText(item.title);
    }

}
