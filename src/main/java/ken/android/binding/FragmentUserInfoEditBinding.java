package ken.android.binding;

import android.view.View;
import android.widget.EditText;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_user_info_edit, the profile field editor: the nickname input with its clear
 * button (nickNameEditLayout, hidden unless the nickname is edited).
 */
public class FragmentUserInfoEditBinding extends LayoutBinding {

    public View nickNameEditLayout;
    public EditText nickNameInput;
    public View nickNameClear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_edit;
    }

    @Override
    public void onBind(View root) {
        nickNameEditLayout = root.findViewById(R.id.fragment_user_info_edit_nick_name_layout);
        nickNameInput = root.findViewById(R.id.fragment_user_info_edit_nick_name);
        nickNameClear = root.findViewById(R.id.fragment_user_info_edit_nick_name_clear);
    }
}
