package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_net_game_search: the hint shown before a search over the result list
 * (layout_recycleview, looked up by the list base).
 */
public final class NetGameSearchBinding extends FragmentBinding {
    public View rootLayout;
    public TextView hintView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public NetGameSearchBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        hintView = view.findViewById(R.id.fragment_net_game_search_hint);
        return this;
    }

    @Override
    public NetGameSearchBinding inflate(LayoutInflater inflater) {
        return (NetGameSearchBinding) inflate(inflater, R.layout.fragment_net_game_search);
    }
}
