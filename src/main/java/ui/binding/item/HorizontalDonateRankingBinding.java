/*
 * Binds the donation-ranking home row: two title bindings over one title child, plus a
 * ListLayoutBinding over the list that holds the ranking cards.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_horizontal_donate_ranking: a title row (header, the part that can be
 * hidden, and titleBar are the same row) and a row of ranking cards.
 */
public class HorizontalDonateRankingBinding extends FragmentBinding {
    public View root;
    public TitleBarBinding header;
    public TitleBarBinding titleBar;
    public ListLayoutBinding listLayout;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HorizontalDonateRankingBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // header and titleBar are two separate TitleBarBinding objects bound to the same child
        // view. A change made through either one shows on the same row.
        header = new TitleBarBinding().bind(view.findViewById(R.id.fragment_home_item_title), null, 0);
        titleBar = new TitleBarBinding().bind(view.findViewById(R.id.fragment_home_item_title), null, 0);
        // The list child uses the same id as the other horizontal rows, so ListLayoutBinding finds
        // its list in the same way.
        listLayout = new ListLayoutBinding().bind(view.findViewById(R.id.home_item_list), null, 0);
        return this;
    }

    @Override
    public HorizontalDonateRankingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_horizontal_donate_ranking, null, false), null, 0);
    }
}
