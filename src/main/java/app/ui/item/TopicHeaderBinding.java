/*
 * Keeps the header root and its cover and description views, found under the root in one bind
 * call, with getView returning that root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_topic_header, the header of a topic page: cover image and description.
 */
public final class TopicHeaderBinding extends FragmentBinding {
    public View root;
    public ImageView coverView;
    public TextView descView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public TopicHeaderBinding bind(View view, View root, int viewType) {
        // Uses root when view is null, so either argument may carry the inflated header; a child
        // id missing from the layout leaves its field null.
        if (view == null) {
            view = root;
        }
        this.root = view;
        coverView = view.findViewById(R.id.fragment_game_topic_header_cover);
        descView = view.findViewById(R.id.fragment_game_topic_header_desc);
        return this;
    }

    @Override
    public TopicHeaderBinding inflate(LayoutInflater inflater) {
        return (TopicHeaderBinding) inflate(inflater, R.layout.fragment_game_topic_header);
    }
}
