/*
 * Binds an AdBean into a single-image cell: a local drawable when one is set, otherwise the cover
 * image loaded through ImageLoader.
 */
package app.ui.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;

import com.dalbera.android.bean.ad.AdBean;

import ui.binding.item.AdItemBinding;

/**
 * 带有广告的cover
 *
 */
public class AdItemHolder extends ItemViewHolder<AdBean, AdItemBinding> {
    public AdItemHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    @Override
    public void bindData(AdBean item) {
        super.bindData(item);
        // Android resource ids are positive, so an iconRes of zero or below counts as unset and
        // the cover address is loaded instead.
        if (item.iconRes > 0) {
            binding.image.setImageResource(item.iconRes);
        } else {
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(item.cover)
                    .into(binding.image)
                    .build();
        }
    }
}
