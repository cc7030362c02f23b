/*
 * Builds a home card from four sub-bindings. bind finds each row's view by id and hands it to a
 * fresh TitleTextBinder or ArticleItemBinding, so each row keeps its own field references.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds fragment_home_item_card_article: a title row and three article rows.
 */
public class ArticleCardBinding extends FragmentBinding {
    public View root;
    public TitleTextBinder header;
    public ArticleItemBinding article0;
    public ArticleItemBinding article1;
    public ArticleItemBinding article2;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public ArticleCardBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        header = new TitleTextBinder().bind(view.findViewById(R.id.fragment_home_item_title), null, 0);
        // Each row binding gets the found view with a null root. If an id is missing,
        // ArticleItemBinding.bind calls findViewById on null and throws.
        article0 = new ArticleItemBinding().bind(view.findViewById(R.id.fragment_home_item_card_article_0), null, 0);
        article1 = new ArticleItemBinding().bind(view.findViewById(R.id.fragment_home_item_card_article_1), null, 0);
        article2 = new ArticleItemBinding().bind(view.findViewById(R.id.fragment_home_item_card_article_2), null, 0);
        return this;
    }

    @Override
    public ArticleCardBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and binds the new view directly, rather than going through the
        // inherited inflate helper.
        return bind(inflater.inflate(R.layout.fragment_home_item_card_article, null, false), null, 0);
    }
}
