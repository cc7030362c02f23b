package ui.layout.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds layout_ranking_tab_item: one tab label of the ranking tab row. {@link #init(Context)}
 * inflates it; the label is {@link #view}.
 */
public class RankingTabItem extends FragmentBinding {
    public TextView view;

    /**
     * Inflates the tab for the context.
     */
    public RankingTabItem init(Context context) {
        return inflate(LayoutInflater.from(context));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public RankingTabItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.view = (TextView) view;
        return this;
    }

    @Override
    public RankingTabItem inflate(LayoutInflater inflater) {
        return (RankingTabItem) inflate(inflater, R.layout.layout_ranking_tab_item);
    }
}
