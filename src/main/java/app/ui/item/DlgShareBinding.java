/*
 * Collects the share dialog's buttons from one root: four app buttons, share as image, copy link,
 * more and cancel. Both bind forms end in the three-argument bind, and inflate creates the layout
 * without a parent.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dlg_share: the app buttons (dlg_share_platforms), share as image, copy link, more and cancel.
 */
public final class DlgShareBinding extends FragmentBinding {
    public View rootLayout;
    /**
     * The four app buttons use the same dlg_share_* ids that DlgShareImageBinding and
     * DlgShareToDownBinding look up in their own layouts.
     */
    public TextView facebook;
    public TextView twitter;
    public TextView whatsapp;
    public TextView messenger;
    public TextView shareImage;
    public TextView copyLink;
    public TextView more;
    public TextView cancel;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DlgShareBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        // Each lookup goes through rootLayout, set just above from view or root. Any id that does
        // not hold a TextView makes its cast throw.
        this.facebook = (TextView) rootLayout.findViewById(R.id.dlg_share_facebook);
        this.twitter = (TextView) rootLayout.findViewById(R.id.dlg_share_twitter);
        this.whatsapp = (TextView) rootLayout.findViewById(R.id.dlg_share_whatsapp);
        this.messenger = (TextView) rootLayout.findViewById(R.id.dlg_share_messenger);
        this.shareImage = (TextView) rootLayout.findViewById(R.id.dlg_share_image);
        this.copyLink = (TextView) rootLayout.findViewById(R.id.dlg_share_copy_link);
        this.more = (TextView) rootLayout.findViewById(R.id.dlg_share_more);
        this.cancel = (TextView) rootLayout.findViewById(R.id.dlg_share_cancel);
        return this;
    }

    @Override
    public DlgShareBinding bind(View view) {
        // view is passed as both arguments, so the root fallback never applies here.
        return bind(view, view, getViewType());
    }

    @Override
    public DlgShareBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dlg_share, null, false), null, 0);
    }
}
