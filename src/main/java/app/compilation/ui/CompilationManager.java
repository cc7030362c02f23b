/*
 * Keeps one process-wide list of selected item ids and removes the matching items from a caller's
 * list. Each removal is reported to a listener, followed by a completion call. setItemSelected
 * builds the selection, and removeSelected consumes it and clears it.
 */
package app.compilation.ui;

import android.text.TextUtils;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.manager.BaseManager;

import java.util.ArrayList;
import java.util.List;

public class CompilationManager extends BaseManager<CompilationListener> implements CompilationListener {
    public static volatile CompilationManager instance;
    public List<String> selectedIds = new ArrayList();

    public static CompilationManager getInstance() {
        if (instance == null) {
            synchronized (CompilationManager.class) {
                if (instance == null) {
                    instance = new CompilationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Walks the list from the end, so removing index i never shifts an index still to be visited.
     * For example, [a,b,c] with a and c selected reports 2, then 0, and leaves [b]. An empty
     * selection returns without any callback, and an empty list only clears the selection.
     */
    public void removeSelected(List<CompilationsItem> list, CompilationListener listener) {
        if (this.selectedIds.size() == 0) {
            return;
        }
        int size = list.size();
        if (size == 0) {
            this.selectedIds.clear();
            return;
        }
        for (int i = size - 1; i >= 0; i--) {
            CompilationsItem compilationsItem = list.get(i);
            if (this.selectedIds.remove(compilationsItem.id)) {
                list.remove(i);
                listener.onItemRemoved(i);
            }
        }
        this.selectedIds.clear();
        listener.onRemoveFinished();
    }

    @Override // app.compilation.ui.CompilationListener
    public void setItemSelected(String id, boolean unselected) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (unselected) {
            this.selectedIds.remove(id);
        } else {
            // Adds without checking for duplicates, so an id added twice needs two unselect calls
            // before it leaves the list.
            this.selectedIds.add(id);
        }
    }

    @Override // app.compilation.ui.CompilationListener
    public void onItemRemoved(int position) {
    }

    @Override // app.compilation.ui.CompilationListener
    public void onRemoveFinished() {
    }
}
