/*
 * Binds a list row whose whole layout is a FrameLayout, which receives the AdItem's ready-made ad
 * view. One ad view can move between recycled rows, so bind detaches it from its old parent before
 * adding it.
 */
package app.core.client.adapter.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;

/**
 * List row of a native ad (view type {@link AdItem#VIEW_TYPE_AD}, layout
 * fragment_home_recommend_ad): it shows the item's loaded ad view, moving it out of any row that
 * held it before.
 */
public class AdViewHolder<T extends AdItem> extends ItemViewHolder<T, AdViewHolder.AdRowBinding> {

    public AdViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(T item, int position) {
        super.bind(item, position);
        FrameLayout adLayout = binding != null ? binding.adLayout : null;
        // A row with no bound layout or no item is left as it is.
        if (adLayout == null || item == null) {
            return;
        }
        View adView = item.mNativeOrMrecView;
        // This item has no ad, so clear whatever ad the recycled row still shows.
        if (adView == null) {
            adLayout.removeAllViews();
            return;
        }
        if (adView.getParent() == adLayout) {
            return;
        }
        // A View can have only one parent, and addView throws if it still has one. So the ad view
        // is first taken out of the row that showed it before.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }

    /**
     * Binds fragment_home_recommend_ad: the FrameLayout the ad view goes in.
     */
    public static class AdRowBinding extends FragmentBinding {
        public FrameLayout adLayout;

        @Override
        public View getView() {
            return adLayout;
        }

        @Override
        public AdRowBinding bind(View view, View root, int viewType) {
            // With no view, the root is used instead. Either one must be a FrameLayout, or the
            // cast throws.
            if (view == null) {
                view = root;
            }
            this.adLayout = (FrameLayout) view;
            return this;
        }

        @Override
        public AdRowBinding inflate(LayoutInflater inflater) {
            return (AdRowBinding) inflate(inflater, R.layout.fragment_home_recommend_ad);
        }
    }
}
