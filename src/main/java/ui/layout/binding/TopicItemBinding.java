/*
 * Holds one topic card. inflate builds the layout without a parent and hands it to bind, which
 * keeps the root and finds the cover image and the title. getView returns the card root.
 */
package ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_game_discover_topic_item_layout, one topic card: cover and title.
 */
public class TopicItemBinding extends FragmentBinding {
    public View root;
    public ImageView imageView;
    public TextView titleView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public TopicItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        imageView = view.findViewById(R.id.game_discover_topic_item_image);
        titleView = view.findViewById(R.id.game_discover_topic_item_title);
        return this;
    }

    @Override
    public TopicItemBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached, with no layout params from a parent.
        return bind(inflater.inflate(R.layout.fragment_game_discover_topic_item_layout, null, false), null, 0);
    }
}
