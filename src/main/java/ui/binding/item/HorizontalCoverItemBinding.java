/*
 * Binds one cover of the cover row: the cover image is a plain lookup, and the game part is a
 * nested DownloadItemBinder over an included child view.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.item.DownloadItemBinder;
import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_card_recommend_item, one cover of the cover row: the cover image and
 * the game row under it.
 */
public class HorizontalCoverItemBinding extends FragmentBinding {
    public View root;
    public ImageView cover;
    public DownloadItemBinder game;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HorizontalCoverItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        cover = view.findViewById(R.id.home_cover_item_cover);
        // The game part is the child with id layout_download_horizontal_item, bound in place
        // rather than inflated, so the cover layout must contain it.
        game = new DownloadItemBinder().bind(view.findViewById(R.id.layout_download_horizontal_item), null, 0);
        return this;
    }

    @Override
    public HorizontalCoverItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached; the caller adds the view to the list.
        return bind(inflater.inflate(R.layout.fragment_home_item_card_recommend_item, null, false), null, 0);
    }
}
