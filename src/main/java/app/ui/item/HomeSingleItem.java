/*
 * Binds a single featured entry that mixes plain views (a rounded cover and a flag image) with
 * nested binders for a horizontal list and a download row. The inflate overloads narrow down to
 * the four-argument form, which inflates and calls bind. bind casts the top view to LinearLayout
 * and then sets the nested binders and direct views in the order shown.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.playmods.R;

public final class HomeSingleItem extends FragmentBinding {
    public RoundedImageView cover;
    public DownloadItemBinder download;
    public ImageView flag;
    public HorizontalListBinder horizontalList;
    public LinearLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public HomeSingleItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        // horizontalList and download use the same section ids that HomeRecommendItem binds, so
        // the same binder types serve both layouts.
        this.horizontalList = (HorizontalListBinder) new HorizontalListBinder().bindView(linearLayout.findViewById(R.id.layout_horizontal_10_no_bg));
        this.cover = (RoundedImageView) this.rootLayout.findViewById(R.id.fragment_home_item_single_item_cover);
        // cover and flag are plain lookups. If either id is absent from the inflated layout, that
        // field is null.
        this.flag = (ImageView) this.rootLayout.findViewById(R.id.fragment_home_item_single_item_flag);
        this.download = (DownloadItemBinder) new DownloadItemBinder().bindView(this.rootLayout.findViewById(R.id.layout_download_horizontal_item));
        return this;
    }

    @Override
    public HomeSingleItem inflate(LayoutInflater inflater) {
        return (HomeSingleItem) inflate(inflater, R.layout.fragment_home_item_single_item);
    }

    @Override
    public HomeSingleItem inflate(LayoutInflater inflater, int layoutId) {
        return (HomeSingleItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public HomeSingleItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (HomeSingleItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public HomeSingleItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (HomeSingleItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
