/*
 * Binds one donor row and nests a DonateAvatarBinding over the avatar child, so the badge's rank
 * view is reached as avatar.donateView. The name, amount and crown image are plain lookups by id
 * under the row.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_donate_ranking_row, one donor: avatar, name, amount and the crown of
 * the first place.
 */
public class DonateRankingItemBinding extends FragmentBinding {
    public View root;
    public DonateAvatarBinding avatar;
    public TextView nameText;
    public TextView amountText;
    public ImageView rankImage;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public DonateRankingItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // The avatar is a child of this row, bound in place rather than inflated, so its id must
        // exist in this row's layout.
        avatar = new DonateAvatarBinding().bind(view.findViewById(R.id.donate_ranking_row_avatar), null, 0);
        nameText = view.findViewById(R.id.donate_ranking_row_name);
        amountText = view.findViewById(R.id.donate_ranking_row_amount);
        rankImage = view.findViewById(R.id.donate_ranking_row_rank);
        return this;
    }

    @Override
    public DonateRankingItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached; the caller adds the row, for example to a card's
        // rankingLayout.
        return bind(inflater.inflate(R.layout.fragment_home_item_donate_ranking_row, null, false), null, 0);
    }
}
