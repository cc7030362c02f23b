/*
 * Binds a cleaner group header: tapping the title or the arrow opens or closes the group, and the
 * size text also acts as the group's select box. Taps reach the AppClearView listener, as
 * onGroupSelectClick for the select box and as onItemChanged after a toggle, so setListener must
 * be called before taps can reach anyone. onBind sets every state again from the ClearInfo's
 * expand, select, refresh, size and count fields.
 */
package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.clear.ClearInfo;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;
import app.view.settings.AppClearView;

import net.playmods.R;

import ui.view.binding.ItemAppClearTitleHasSelectBinding;

/**
 * Group header with an arrow that opens the group and a select box for the whole group. The
 * item must be a ClearInfo.
 */
public class ClearTitleSelectHolder extends ItemViewHolder<AdItem, ItemAppClearTitleHasSelectBinding> {

    public AppClearView listener;

    public ClearTitleSelectHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public ClearTitleSelectHolder setListener(AppClearView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        View.OnClickListener expand = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onArrowClick();
            }
        };
        // The title and the arrow both open or close the group.
        binding.titleView.setOnClickListener(expand);
        binding.arrowView.setOnClickListener(expand);
        binding.descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && listener != null) {
                    listener.onGroupSelectClick((ClearInfo) item);
                }
            }
        });
    }

    public void onArrowClick() {
        ClearInfo info = (ClearInfo) item;
        if (info == null) {
            return;
        }
        // Flips expand between 0 and 1: abs(0-1) is 1 and abs(1-1) is 0. Any other value, such as
        // 3, gives 2, which counts as closed.
        info.expand = Math.abs(info.expand - 1);
        // The arrow is set at once so it turns without waiting for a rebind; the listener then
        // decides how the list itself changes.
        binding.arrowView.setSelected(info.expand == 1);
        if (listener != null) {
            listener.onItemChanged(info);
        }
    }

    @Override
    public void onBind(AdItem item) {
        ClearInfo info = (ClearInfo) item;
        binding.titleView.setText(info.name);
        binding.descView.setText(info.description);
        // While refresh is 1, the size text hides and the spinner below takes its place.
        binding.descView.setVisibility(1 == info.refresh ? View.INVISIBLE : View.VISIBLE);
        // The select box shows only when the group found something.
        binding.descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, info.size > 0 ? R.drawable.drawable_selector_check : 0, 0);
        binding.descView.setSelected(1 == info.select);
        binding.refreshView.setVisibility(1 == info.refresh ? View.VISIBLE : View.INVISIBLE);
        // With no children the arrow is hidden, and its selected state is refreshed only when it
        // is shown.
        binding.arrowView.setVisibility(info.count > 0 ? View.VISIBLE : View.INVISIBLE);
        if (info.count > 0) {
            binding.arrowView.setSelected(info.expand == 1);
        }
        // View type 2 headers never open.
        boolean clickable = 2 != info.getViewType() && info.click == 1;
        // Both the view type and click must allow taps. A header of view type 2 with hits still
        // shows its arrow, but setClickable(false) keeps taps on it from reaching the expand
        // listener.
        binding.titleView.setClickable(clickable);
        binding.arrowView.setClickable(clickable);
    }
}
