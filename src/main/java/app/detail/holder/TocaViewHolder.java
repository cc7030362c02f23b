package app.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The notice shown on the detail tab of Toca Life World, which has its own saves.
 */
public class TocaViewHolder extends InfoSectionHolder {

    public TocaViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
