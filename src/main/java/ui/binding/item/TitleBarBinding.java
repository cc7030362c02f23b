/*
 * Holds the view of a home row's title. inflate builds the parentless layout and passes it to
 * bind, which keeps the root and finds the title text. getView returns that root.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_title under the names of the home rows: title is the row's title.
 */
public class TitleBarBinding extends FragmentBinding {
    public View root;
    public TextView title;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public TitleBarBinding bind(View view, View root, int viewType) {
        // A null view falls back to root. With both null, the findViewById call below throws a
        // NullPointerException.
        if (view == null) {
            view = root;
        }
        this.root = view;
        title = view.findViewById(R.id.fragment_home_item_title_text);
        return this;
    }

    @Override
    public TitleBarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_title, null, false), null, 0);
    }
}
