/*
 * Binds a feedback-kind chip whose root view is itself the TextView.
 */
package ken.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_app_feedback_type_item, one kind-of-feedback chip; selected while chosen.
 */
public class AppFeedbackTypeItemBinding extends LayoutBinding {

    public TextView typeView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_feedback_type_item;
    }

    @Override
    public void onBind(View root) {
        // The layout's root must be a TextView; any other root fails this cast.
        typeView = (TextView) root;
    }

    @Override
    public AppFeedbackTypeItemBinding inflate(LayoutInflater inflater) {
        // Overridden only to narrow the return type, so callers reach typeView without a cast.
        return (AppFeedbackTypeItemBinding) super.inflate(inflater);
    }
}
