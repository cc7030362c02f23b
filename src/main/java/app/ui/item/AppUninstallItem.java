/*
 * Holds typed references to the views of one uninstall row so callers can fill them without
 * repeated lookups. Each inflate overload fills in one default and falls through to the
 * four-argument form, which inflates the layout and passes the result to bind. bind can also be
 * called directly on an existing row view. The fields stay null until bind has run.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_app_uninstall_item: icon, button, title and desc under a LinearLayout top view.
 */
public final class AppUninstallItem extends FragmentBinding {
    public TextView button;
    public TextView desc;
    public ImageView icon;
    public LinearLayout rootLayout;
    public TextView title;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public AppUninstallItem bind(View view, View root, int viewType) {
        // A null view falls back to root, so bind can be given only the parent. If both are null
        // the cast yields null and the first findViewById call throws NullPointerException.
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        this.icon = (ImageView) linearLayout.findViewById(R.id.fragment_app_uninstall_item_icon);
        this.button = (TextView) this.rootLayout.findViewById(R.id.fragment_app_uninstall_item_btn);
        this.title = (TextView) this.rootLayout.findViewById(R.id.fragment_app_uninstall_item_title);
        this.desc = (TextView) this.rootLayout.findViewById(R.id.fragment_app_uninstall_item_desc);
        return this;
    }

    @Override
    public AppUninstallItem inflate(LayoutInflater inflater) {
        return (AppUninstallItem) inflate(inflater, R.layout.fragment_app_uninstall_item);
    }

    @Override
    public AppUninstallItem inflate(LayoutInflater inflater, int layoutId) {
        // With a null parent the inflater returns the inflated row itself, unattached, which is
        // the LinearLayout that bind expects.
        return (AppUninstallItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public AppUninstallItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (AppUninstallItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public AppUninstallItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (AppUninstallItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
