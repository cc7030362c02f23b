/*
 * Binds one ranking card, keeping its root, its title and the ViewGroup that holds the donor rows,
 * all found by id under the given view.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_donate_ranking_item, one ranking card: title and rankingLayout, whose
 * children are donor rows (see DonateRankingItemBinding).
 */
public class DonateRankingBinding extends FragmentBinding {
    public View root;
    public TextView title;
    public ViewGroup rankingLayout;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public DonateRankingBinding bind(View view, View root, int viewType) {
        // The view argument takes priority over root; callers in this package pass the inflated
        // view with a null root.
        if (view == null) {
            view = root;
        }
        this.root = view;
        title = view.findViewById(R.id.donate_ranking_title);
        rankingLayout = view.findViewById(R.id.donate_ranking_rows);
        return this;
    }

    @Override
    public DonateRankingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached, then bound; the card must be added to a
        // container by the caller.
        return bind(inflater.inflate(R.layout.fragment_home_item_donate_ranking_item, null, false), null, 0);
    }
}
