package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;

import ui.view.binding.ItemAppClearTitleBinding;

/**
 * The header above the recommendations shown once cleaning is over; its layout says it all.
 */
public class ClearFinishTitleHolder extends ItemViewHolder<AdItem, ItemAppClearTitleBinding> {

    public ClearFinishTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
