/*
 * Binds the shared list layout for the language page, where the root itself is the list, so onBind
 * casts it instead of looking up a child.
 */
package generated.ui.binding;

import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds layout_recycleview as the language list page: the list alone.
 */
public class FragmentLanguageSetBinding extends LayoutBinding {

    public CustomRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public void onBind(View root) {
        recyclerView = (CustomRecyclerView) root;
    }
}
