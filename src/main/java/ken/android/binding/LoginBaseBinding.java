package ken.android.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * The views every sign-in page has: the provider buttons (platformLayout) and the terms and
 * privacy line. A page's binding adds its own views and names its layout.
 */
public abstract class LoginBaseBinding extends LayoutBinding {

    /**
     * The provider sign-in buttons.
     */
    public static final class PlatformLayout {
        public View facebookButton;
        public View twitterButton;
        public View googleButton;
    }

    public final PlatformLayout platformLayout = new PlatformLayout();
    public TextView privacyText;

    @Override
    public void onBind(View root) {
        platformLayout.facebookButton = root.findViewById(R.id.login_platform_facebook);
        platformLayout.twitterButton = root.findViewById(R.id.login_platform_twitter);
        platformLayout.googleButton = root.findViewById(R.id.login_platform_google);
        privacyText = root.findViewById(R.id.login_privacy_text);
    }
}
