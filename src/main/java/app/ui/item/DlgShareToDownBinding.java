/*
 * Gathers the dialog's root, the four shared app buttons, the ad-free and watch-ad offers, and
 * cancel. bind(View) and inflate both end in the three-argument bind, which finds everything by id
 * under rootLayout.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dlg_share_to_down: the app buttons, the ad-free and watch-ad offers, and cancel.
 */
public final class DlgShareToDownBinding extends FragmentBinding {
    public View rootLayout;
    public TextView facebook;
    public TextView twitter;
    public TextView whatsapp;
    public TextView messenger;
    public TextView getAdFree;
    public TextView watchAd;
    public TextView cancel;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DlgShareToDownBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        // Uses the same dlg_share_* ids as the other share dialogs, so the layout must keep them.
        this.facebook = (TextView) rootLayout.findViewById(R.id.dlg_share_facebook);
        this.twitter = (TextView) rootLayout.findViewById(R.id.dlg_share_twitter);
        this.whatsapp = (TextView) rootLayout.findViewById(R.id.dlg_share_whatsapp);
        this.messenger = (TextView) rootLayout.findViewById(R.id.dlg_share_messenger);
        // The offer and cancel ids belong only to this dialog's layout.
        this.getAdFree = (TextView) rootLayout.findViewById(R.id.dlg_share_to_down_get_ad_free);
        this.watchAd = (TextView) rootLayout.findViewById(R.id.dlg_share_to_down_watch_ad);
        this.cancel = (TextView) rootLayout.findViewById(R.id.dlg_share_to_down_cancel);
        return this;
    }

    @Override
    public DlgShareToDownBinding bind(View view) {
        // Passes view as both arguments, so the root fallback never applies.
        return bind(view, view, getViewType());
    }

    @Override
    public DlgShareToDownBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add or show getView() itself.
        return bind(inflater.inflate(R.layout.dlg_share_to_down, null, false), null, 0);
    }
}
