/*
 * Binds the profile page's views after inflation; every field is null until onBind runs.
 */
package ken.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_user_info, the profile page: the avatar row and the nickname row.
 */
public class FragmentUserInfoBinding extends LayoutBinding {

    /**
     * The whole row, so the caller can make it clickable; avatar below is only the picture inside
     * it.
     */
    public View avatarLayout;
    public ImageView avatar;
    /**
     * The whole nickname row; nickName is the text in it.
     */
    public View nickNameLayout;
    public TextView nickName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onBind(View root) {
        avatarLayout = root.findViewById(R.id.fragment_user_info_avatar_layout);
        avatar = root.findViewById(R.id.fragment_user_info_avatar);
        nickNameLayout = root.findViewById(R.id.fragment_user_info_nick_name_layout);
        nickName = root.findViewById(R.id.fragment_user_info_nick_name);
    }
}
