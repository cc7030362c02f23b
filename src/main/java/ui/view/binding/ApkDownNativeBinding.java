package ui.view.binding;

import android.view.View;
import android.view.ViewGroup;

import net.playmods.R;

/**
 * Binding of a TopOn native ad on the download notice (layout_native_apk_down): its media.
 */
public class ApkDownNativeBinding extends LayoutBinding {

    public ViewGroup mediaLayout;

    @Override
    public int getLayoutId() {
        return R.layout.layout_native_apk_down;
    }

    @Override
    public void onBind(View root) {
        mediaLayout = root.findViewById(R.id.layout_native_media);
    }
}
