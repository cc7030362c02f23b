/*
 * Holds a topics row. inflate builds the parentless layout and calls bind, which finds the title
 * and wraps the list area in its own nested ListLayoutBinding. getView returns the row's root.
 */
package ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;
import ui.binding.item.ListLayoutBinding;

import net.playmods.R;

/**
 * Binds fragment_game_discover_topic_layout, a topics row: title (also the "more" button) and
 * a row of topic cards.
 */
public class TopicHolderBinding extends FragmentBinding {
    public View root;
    public TextView titleView;
    public ListLayoutBinding listContainer;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public TopicHolderBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        titleView = view.findViewById(R.id.game_discover_title);
        // The found list view is passed as the view argument, with a null root and viewType 0. The
        // nested binding therefore wraps that child rather than the whole row.
        listContainer = new ListLayoutBinding().bind(view.findViewById(R.id.game_discover_list), null, 0);
        return this;
    }

    @Override
    public TopicHolderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_discover_topic_layout, null, false), null, 0);
    }
}
