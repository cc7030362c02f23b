package ui.view.binding;

import android.view.View;
import android.view.ViewGroup;

import net.playmods.R;

/**
 * Binding of a TopOn native ad card (layout_native_home): its media over a normal ad row.
 */
public class HomeNativeBinding extends LayoutBinding {

    public ViewGroup mediaLayout;
    public NormalNativeBinding normalNativeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.layout_native_home;
    }

    @Override
    public void onBind(View root) {
        mediaLayout = root.findViewById(R.id.layout_native_media);
        normalNativeLayout = new NormalNativeBinding();
        normalNativeLayout.bind(root.findViewById(R.id.layout_native_home_normal));
    }
}
