/*
 * Keeps the donor badge's root view and the DonateRankView inside it, so a badge can be bound in
 * place inside another row or inflated on its own.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.FragmentBinding;
import app.widget.DonateRankView;

import net.playmods.R;

/**
 * Binds layout_donate_avatar: the round badge of a donor.
 */
public class DonateAvatarBinding extends FragmentBinding {
    public View root;
    public DonateRankView donateView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public DonateAvatarBinding bind(View view, View root, int viewType) {
        // DonateRankingItemBinding calls this with a found child view and a null root.
        if (view == null) {
            view = root;
        }
        this.root = view;
        donateView = view.findViewById(R.id.donate_avatar_view);
        return this;
    }

    @Override
    public DonateAvatarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached; the caller adds the view to a container.
        return bind(inflater.inflate(R.layout.layout_donate_avatar, null, false), null, 0);
    }
}
