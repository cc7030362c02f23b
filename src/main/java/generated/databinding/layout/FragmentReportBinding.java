package generated.databinding.layout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_report, the report form: the rows of report kinds, the text, the extra field and
 * the send button (fragment_report_commit).
 */
public class FragmentReportBinding extends LayoutBinding {

    public LinearLayout reportTypeLayout;
    public EditText reportContentInput;
    public EditText reportExtraInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onBind(View root) {
        reportTypeLayout = root.findViewById(R.id.fragment_report_type_layout);
        reportContentInput = root.findViewById(R.id.fragment_report_content_input);
        reportExtraInput = root.findViewById(R.id.fragment_report_extra_input);
    }
}
