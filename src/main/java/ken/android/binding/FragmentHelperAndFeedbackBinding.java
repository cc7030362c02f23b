package ken.android.binding;

import android.view.View;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_helper_and_feedback: the help page's web view (found by the web base) and the
 * feedback button under it.
 */
public class FragmentHelperAndFeedbackBinding extends LayoutBinding {

    public View feedbackButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_helper_and_feedback;
    }

    @Override
    public void onBind(View root) {
        feedbackButton = root.findViewById(R.id.fragment_helper_and_feedback_button);
    }
}
