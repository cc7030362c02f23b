/*
 * Binds a native ad row with a rank, an icon frame, a name, a description, an ad company text, a
 * download button and a margin view, all under a LinearLayout. Each inflate overload adds one
 * default and calls the next, ending in the four-argument form that inflates and calls bind. bind
 * casts the top view and resolves all seven children by id, and callers fill the row through these
 * fields afterwards.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

public final class ManualNativeAdItem extends FragmentBinding {
    public TextView adCompany;
    public TextView desc;
    public Button downBtn;
    public ImageView iconFrame;
    /**
     * Typed only as View, so its lookup result is stored without a cast and any view type at that
     * id is accepted.
     */
    public View margin;
    public TextView name;
    public TextView rank;
    public LinearLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public ManualNativeAdItem bind(View view, View root, int viewType) {
        // Falls back to root when view is null.
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        this.margin = linearLayout.findViewById(R.id.fragment_manual_native_ad_item_margin);
        this.rank = (TextView) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_rank);
        this.iconFrame = (ImageView) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_icon_frame);
        this.name = (TextView) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_name);
        this.desc = (TextView) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_desc);
        this.adCompany = (TextView) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_ad_company);
        // downBtn is cast to Button, while the other text entries are cast to TextView. A view at
        // that id that is not a Button throws ClassCastException.
        this.downBtn = (Button) this.rootLayout.findViewById(R.id.fragment_manual_native_ad_item_down_btn);
        return this;
    }

    @Override
    public ManualNativeAdItem inflate(LayoutInflater inflater) {
        return (ManualNativeAdItem) inflate(inflater, R.layout.fragment_manual_native_ad_item);
    }

    @Override
    public ManualNativeAdItem inflate(LayoutInflater inflater, int layoutId) {
        return (ManualNativeAdItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public ManualNativeAdItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (ManualNativeAdItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public ManualNativeAdItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (ManualNativeAdItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
