package ui.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_init, the splash: the splash ad's container, the local splash image and the
 * skip/countdown text. The text starts hidden; the local splash shows it.
 */
public class InitFragmentBinding extends LayoutBinding {

    public FrameLayout adContainer;
    public ImageView splashImage;
    public TextView timeDownText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_init;
    }

    @Override
    public void onBind(View root) {
        adContainer = root.findViewById(R.id.fragment_init_ad_container);
        splashImage = root.findViewById(R.id.fragment_init_splash_image);
        timeDownText = root.findViewById(R.id.fragment_init_time_down);
    }
}
