/*
 * Holds the cover, title and info views of one article row. ArticleCardBinding creates three of
 * these, one per row of its card.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_home_item_card_article_item, one article row: cover, title and an info line
 * (category and date).
 */
public class ArticleItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView cover;
    public TextView title;
    public TextView info;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ArticleItemBinding bind(View view, View root, int viewType) {
        // Falls back to root only when view is null. ArticleCardBinding always passes a null root,
        // so its id lookups must find the row.
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        cover = view.findViewById(R.id.article_item_cover);
        title = view.findViewById(R.id.article_item_title);
        info = view.findViewById(R.id.article_item_info);
        return this;
    }

    @Override
    public ArticleItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getView() to a
        // container itself.
        return bind(inflater.inflate(R.layout.fragment_home_item_card_article_item, null, false), null, 0);
    }
}
