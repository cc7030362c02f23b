/*
 * Edit screen for user info whose mode comes from the presenter's edit flag; callers launch it
 * with that flag as the "edit_flag" extra. Flag 2 edits the nickname: it gets a save menu and an
 * input filled with the current nickname, and on a menu tap the checked text goes to the
 * presenter's updateNickName. Flag 3 only changes the menu. Results from the presenter come back
 * as toast messages.
 */
package com.dalbera.plugin.user.fragment.info;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.fragment.base.TitleNewFragment;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.InputCheckUtils;
import app.crypto.EventTracker;
import net.playmods.R;
import login.impl.UserManager2;
import com.dalbera.plugin.user.model.info.UserInfoEditView;
import com.dalbera.plugin.user.presenter.info.UserInfoEditPresenter;

import ken.android.binding.FragmentUserInfoEditBinding;

public class UserInfoEditFragment extends TitleNewFragment<UserInfoEditPresenter, FragmentUserInfoEditBinding> implements UserInfoEditView {

    public static void startUserInfoEditActivity(Context context, int flag, String title) {
        Intent intent = new Intent();
        intent.putExtra("edit_flag", flag);
        ActivityLauncher.startWithIntent(context, UserInfoEditFragment.class, title, intent);
    }

    @Override
    public String getName() {
        return "UserInfoEditFragment";
    }

    @Override
    public int getToolMenu() {
        switch (mIPresenterImp.getEditFlag()) {
            // 编辑昵称
            case 2:
                return R.menu.menu_save;
            case 3:
                return R.menu.menu_sure;
        }
        // Any flag other than 2 or 3 keeps the base class menu.
        return super.getToolMenu();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        switch (mIPresenterImp.getEditFlag()) {
            // 编辑昵称
            case 2:
                String oldName = UserManager2.getInstance().getUserInfo().nickName;
                mViewBinding.nickNameInput.setText(oldName);
                // Puts the cursor after the old name; the stored nickname must not be null, since
                // its length is read here.
                mViewBinding.nickNameInput.setSelection(oldName.length());
                mViewBinding.nickNameEditLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Wired for every flag, not only flag 2.
        mViewBinding.nickNameClear.setOnClickListener(new NickNameClearListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (mIPresenterImp.getEditFlag()) {
            // 编辑昵称
            case 2:
                // Nothing is sent if checkInput rejects the text.
                if (InputCheckUtils.getInstance().checkInput(mViewBinding.nickNameInput)) {
                    String username = mViewBinding.nickNameInput.getText().toString();
                    mIPresenterImp.updateNickName(username);
                }
                break;
        }
        // Returns true for any item and any flag, so the base class never sees a menu selection.
        return true;
    }

    @Override
    public void updateUserInfoResult(String reason) {
        EventTracker.getInstance().showToast(reason);
    }

    @Override
    public void onBindPhoneResult(String reason) {
        EventTracker.getInstance().showToast(reason);
    }

    public void onNickNameClear(View v) {
        mViewBinding.nickNameInput.getText().clear();
    }
}
