package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_apk_manager: copy the APK to storage (firstButton), the hotspot transfer
 * (secondButton) and share the APK (thirdButton).
 */
public final class ApkManagerBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public TextView firstButton;
    public TextView secondButton;
    public TextView thirdButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ApkManagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        firstButton = (TextView) view.findViewById(R.id.manager_copy_sdcard);
        secondButton = (TextView) view.findViewById(R.id.manager_hot_point);
        thirdButton = (TextView) view.findViewById(R.id.manager_share);
        return this;
    }

    @Override
    public ApkManagerBinding inflate(LayoutInflater inflater) {
        return (ApkManagerBinding) inflate(inflater, R.layout.fragment_apk_manager);
    }
}
