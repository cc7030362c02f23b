package app.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds a section of a game's detail tab (the fragment_game_detail_info_* layouts): its title, its
 * text, the container of its entries and its "more" link. A section leaves out what it does not
 * show, so any field may be null.
 */
public class InfoSectionBinding extends FragmentBinding {
    public View root;
    public TextView title;
    public TextView text;
    public ViewGroup container;
    public TextView more;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public InfoSectionBinding bind(View view, View parent, int viewType) {
        root = view != null ? view : parent;
        title = root.findViewById(R.id.game_detail_info_title);
        text = root.findViewById(R.id.game_detail_info_text);
        container = root.findViewById(R.id.game_detail_info_container);
        more = root.findViewById(R.id.game_detail_info_more);
        return this;
    }

    @Override
    public InfoSectionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_detail_info_desc, null, false), null, 0);
    }
}
