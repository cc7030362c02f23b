package ken.android.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.user.widget.feedback.EmailSuffixLayout;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_app_feedback, the feedback form: the kind chips (typeLayout), the text, five
 * screenshot slots (iconLayout, FeedbackImageIcon children), the app box (appChoiceView with its
 * hint, covered by appInfoLayout once an app is known), the contact field with the e-mail domain
 * row, a spacer that grows while the keyboard is open, and the submit button.
 */
public class AppFeedbackBinding extends LayoutBinding {

    /**
     * The e-mail domain row under the contact field.
     */
    public static final class EmailSuffixBinding {
        public View suffixLayout;
        public EmailSuffixLayout suffixList;
    }

    public ScrollView scrollView;
    public ViewGroup typeLayout;
    public EditText contentInput;
    public LinearLayout iconLayout;
    public View appChoiceView;
    public TextView appChoiceHintView;
    public View appInfoLayout;
    public ImageView appIconView;
    public TextView appNameView;
    public EditText contactInput;
    public final EmailSuffixBinding emailSuffixBinding = new EmailSuffixBinding();
    public View bottomSpace;
    public View submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_feedback;
    }

    @Override
    public void onBind(View root) {
        scrollView = (ScrollView) root;
        typeLayout = root.findViewById(R.id.fragment_app_feedback_type_layout);
        contentInput = root.findViewById(R.id.fragment_app_feedback_content);
        iconLayout = root.findViewById(R.id.fragment_app_feedback_icon_layout);
        appChoiceView = root.findViewById(R.id.fragment_app_feedback_app_choice);
        appChoiceHintView = root.findViewById(R.id.fragment_app_feedback_app_choice_hint);
        appInfoLayout = root.findViewById(R.id.fragment_app_feedback_app_info);
        appIconView = root.findViewById(R.id.fragment_app_feedback_app_icon);
        appNameView = root.findViewById(R.id.fragment_app_feedback_app_name);
        contactInput = root.findViewById(R.id.fragment_app_feedback_contact);
        emailSuffixBinding.suffixLayout = root.findViewById(R.id.fragment_app_feedback_suffix_layout);
        emailSuffixBinding.suffixList = root.findViewById(R.id.fragment_app_feedback_suffix_list);
        bottomSpace = root.findViewById(R.id.fragment_app_feedback_bottom_space);
        submitButton = root.findViewById(R.id.fragment_app_feedback_submit);
    }
}
