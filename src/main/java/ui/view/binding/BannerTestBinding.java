/*
 * Holds the banner test screen's views. The inherited LayoutBinding flow uses getLayoutId for the
 * layout and passes its root to onBind, which finds the banner container and the four device text
 * views.
 */
package ui.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_banner_test: the banner's container and the device's name, model, brand and
 * maker.
 */
public class BannerTestBinding extends LayoutBinding {

    public FrameLayout bannerContainer;
    public TextView deviceName;
    public TextView deviceModel;
    public TextView deviceBrand;
    public TextView deviceManufacturer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_banner_test;
    }

    @Override
    public void onBind(View root) {
        // findViewById returns null for any id missing from the layout, and that null is stored in
        // the field.
        bannerContainer = root.findViewById(R.id.fragment_banner_test_container);
        deviceName = root.findViewById(R.id.fragment_banner_test_device_name);
        deviceModel = root.findViewById(R.id.fragment_banner_test_device_model);
        deviceBrand = root.findViewById(R.id.fragment_banner_test_device_brand);
        deviceManufacturer = root.findViewById(R.id.fragment_banner_test_device_manufacturer);
    }
}
