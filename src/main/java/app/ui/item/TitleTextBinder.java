package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_home_item_title, the title row of the home and discover cards: titleText is
 * the title, which also serves as the card's "more" button.
 */
public class TitleTextBinder extends FragmentBinding {
    public View root;
    public TextView titleText;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public TitleTextBinder bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        titleText = view.findViewById(R.id.fragment_home_item_title_text);
        return this;
    }

    /**
     * Binds a view that already holds the layout.
     */
    public TitleTextBinder bindView(View view) {
        return bind(view, view, 0);
    }

    @Override
    public TitleTextBinder inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_title, null, false), null, 0);
    }
}
