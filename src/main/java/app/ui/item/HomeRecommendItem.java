/*
 * Binds a recommendation block made of a title, a horizontal list and a download row, each wrapped
 * in its own nested binder. Any inflate overload reaches the four-argument form, which passes the
 * inflated LinearLayout to bind. bind builds a new binder for each section and hands it the
 * matching child view.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.playmods.R;

public final class HomeRecommendItem extends FragmentBinding {
    public HorizontalListBinder horizontalList;
    public TitleTextBinder title;
    public DownloadItemBinder download;
    public LinearLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public HomeRecommendItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        // Each nested binder is created on every bind call and receives only its own sub-view, so
        // its lookups stay within that section. A missing id gives bindView a null view.
        this.horizontalList = (HorizontalListBinder) new HorizontalListBinder().bindView(linearLayout.findViewById(R.id.layout_horizontal_10_no_bg));
        this.title = (TitleTextBinder) new TitleTextBinder().bindView(this.rootLayout.findViewById(R.id.fragment_home_item_title));
        this.download = (DownloadItemBinder) new DownloadItemBinder().bindView(this.rootLayout.findViewById(R.id.layout_download_horizontal_item));
        return this;
    }

    @Override
    public HomeRecommendItem inflate(LayoutInflater inflater) {
        // Another layout id works here only if its top view is a LinearLayout and it contains the
        // three section ids.
        return (HomeRecommendItem) inflate(inflater, R.layout.fragment_home_item_recommend_first);
    }

    @Override
    public HomeRecommendItem inflate(LayoutInflater inflater, int layoutId) {
        return (HomeRecommendItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public HomeRecommendItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (HomeRecommendItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public HomeRecommendItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (HomeRecommendItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
