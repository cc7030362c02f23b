package app.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long click on an item of a RecyclerView. Returns true when the click was consumed.
 */
public interface RecyclerLongClickListener {

    boolean onItemLongClick(int position, RecyclerView parent);
}
