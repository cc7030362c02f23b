package ui.view.binding;

import android.view.View;

import net.playmods.R;

/**
 * Binding of a page that names no binding of its own: the empty layout_frame container.
 */
public class DefaultLayoutBinding extends LayoutBinding {

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    @Override
    public void onBind(View root) {
    }
}
