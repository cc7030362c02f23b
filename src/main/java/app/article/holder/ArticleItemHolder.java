/*
 * Fills one article card row from its bean: the cover image is loaded centre-cropped with rounded
 * corners into the cover view, and the title and the time/author text are set from the same bean.
 */
package app.article.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;
import app.ui.item.ArticleItemBinding;

/**
 * One article row: cover, title and the time/author line. A tap reaches the holder's listeners
 * (see ItemViewHolder), which open the article.
 */
public class ArticleItemHolder extends ItemViewHolder<ArticleItemBean, ArticleItemBinding> {

    public ArticleItemHolder(ArticleItemBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public ArticleItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(ArticleItemBean article) {
        // The base holder binds the article first, then this method fills the row's own views.
        super.bindData(article);
        // Visibility is set on every bind, so a reused row shows whatever visibility state it was
        // left in.
        itemView.setVisibility(View.VISIBLE);
        new ImageLoader.Builder().setContext(context).setUrl(article.cover).centerCrop().setRadius(8f)
                .setImageView(binding.cover).load();
        binding.title.setText(article.title);
        binding.info.setText(article.getTimeInfo());
    }
}
