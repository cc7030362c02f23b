/*
 * Shows an ad entry in a list row: setData hands the AdBean to the base holder, then loads the
 * bean's cover URL into the binding's ad image view, with the loader's style applied before
 * loading.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;

import app.crypto.ImageLoader.ImageLoaderBuilder;
import app.ui.item.GameDiscoverAdItem;
import app.recycler.ItemViewHolder;

public class AdHolder extends ItemViewHolder<AdBean, GameDiscoverAdItem> {

    public AdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setData(AdBean bean) {
        super.setData(bean);
        new ImageLoaderBuilder().setContext(context).setUrl(bean.cover).setImageView(((GameDiscoverAdItem) viewBinding).adImage).applyStyle().load();
    }
}
