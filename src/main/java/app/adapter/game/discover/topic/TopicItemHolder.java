/*
 * Binds one compilation item into a row. Its image is loaded from imageUrl with the loader's
 * defaults, and its title is set as text.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.crypto.ImageLoader;

import app.recycler.ItemViewHolder;

import ui.layout.binding.TopicItemBinding;

public class TopicItemHolder extends ItemViewHolder<CompilationsItem, TopicItemBinding> {
    public TopicItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBind(CompilationsItem datas) {
        super.onBind(datas);

        new ImageLoader.ImageLoaderBuilder()
                .setContext(this.getContext())
                .setUrl(datas.imageUrl)
                .setImageView(bind.imageView)
                .useDefaults()
                .load();
        bind.titleView.setText(datas.title);
    }

    /**
     * Binding-based constructor. createHolder in GameDiscoverTopicHolder uses the view-based one
     * above.
     */
    public TopicItemHolder(TopicItemBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }
}
