/*
 * Callbacks for removing selected list items and toggling one item's selection.
 */
package app.compilation.ui;

public interface CompilationListener {
    void onItemRemoved(int position);

    void onRemoveFinished();

    void setItemSelected(String id, boolean unselected);
}
