/*
 * Binds the feedback detail page: onBind looks each view up under the inflated root and keeps it
 * in a field, so each field is null until onBind has run.
 */
package ken.android.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_feedback_resp_detail: the feedback (type, text, pictures) and the reply to it
 * (time, text, pictures in two rows of five).
 */
public class FragmentFeedbackRespDetailBinding extends LayoutBinding {

    public TextView feedbackType;
    public TextView feedbackDescription;
    /**
     * Holds the feedback's pictures.
     */
    public ViewGroup feedbackImages;
    public TextView replyTime;
    public TextView replyContent;
    /**
     * The first row of the reply's pictures; replyMoreImages below is the second row.
     */
    public ViewGroup replyImages;
    public ViewGroup replyMoreImages;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_resp_detail;
    }

    @Override
    public void onBind(View root) {
        // findViewById returns null when an id is absent from the layout, so a field left null
        // points to a layout without that view.
        feedbackType = root.findViewById(R.id.fragment_feedback_resp_detail_type);
        feedbackDescription = root.findViewById(R.id.fragment_feedback_resp_detail_description);
        feedbackImages = root.findViewById(R.id.fragment_feedback_resp_detail_images);
        replyTime = root.findViewById(R.id.fragment_feedback_resp_detail_reply_time);
        replyContent = root.findViewById(R.id.fragment_feedback_resp_detail_reply_content);
        replyImages = root.findViewById(R.id.fragment_feedback_resp_detail_reply_images);
        replyMoreImages = root.findViewById(R.id.fragment_feedback_resp_detail_reply_more_images);
    }
}
