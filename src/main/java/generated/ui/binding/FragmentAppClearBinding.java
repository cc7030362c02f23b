package generated.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.clear.widget.ClearSizeView;
import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_app_clear for the com.dalbera.android cleaner screen: the header with the size and
 * the notice, the clear button and the list of findings (layout_recycleview).
 */
public class FragmentAppClearBinding extends LayoutBinding {

    public LinearLayout headerLayout;
    public ClearSizeView clearSizeView;
    public TextView noticeText;
    public TextView clearButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_clear;
    }

    @Override
    public void onBind(View root) {
        headerLayout = root.findViewById(R.id.fragment_app_clear_header);
        clearSizeView = root.findViewById(R.id.fragment_app_clear_size);
        noticeText = root.findViewById(R.id.fragment_app_clear_notice);
        clearButton = root.findViewById(R.id.fragment_app_clear_button);
    }
}
