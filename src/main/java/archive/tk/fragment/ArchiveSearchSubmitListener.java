/*
 * Click listener that reruns the given search fragment's refreshSearch; that fragment attaches it
 * to its submit button.
 */
package archive.tk.fragment;

import android.view.View;

public class ArchiveSearchSubmitListener implements View.OnClickListener {
    public final ArchiveSearchFragment fragment;

    public ArchiveSearchSubmitListener(ArchiveSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshSearch();
    }
}
