/*
 * Edits one profile field, chosen by the int extra "edit_flag" and read back through the
 * presenter's getEditFlag. Flag 2 is the nickname mode. In that mode, initView prefills the input
 * from UserManager's cached user info, and selecting any options-menu item validates the text and
 * passes it to updateNickName. Bind and update results come back through the model callbacks and
 * are shown as toasts. Flag 3 only changes which toolbar menu is inflated.
 */
package com.dalbera.android.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.base.app.manager.user.UserManager;
import core.base.app.model.user.UserInfoEditModel;
import core.base.app.presenter.user.UserInfoEditPresenter;
import app.launcher.ActivityLauncher;
import core.base.lib.util.InputChecker;
import app.crypto.EventTracker;

import ui.binding.layout.FragmentUserInfoEditBinding;

import ken.android.view.ViewClick;

/**
 * 功能: 编辑个人资料界面
 */
public class UserInfoEditFragment extends TitleNewFragment<UserInfoEditPresenter, FragmentUserInfoEditBinding> implements UserInfoEditModel {

    /**
     * Callers in this code pass 2 as type for nickname editing, as
     * UserInfoFragment.onNickNameClick does.
     */
    public static void startUserInfoEditActivity(Context context, int type, String title) {
        Intent intent = new Intent();
        intent.putExtra("edit_flag", type);
        ActivityLauncher.startWithIntent(context, UserInfoEditFragment.class, title, intent);
    }


    @Override
    public void onBindPhoneResult(String data) {
        EventTracker.getInstance().showToast(data);
    }

    @Override
    public int getToolMenu() {
        // Flag 2 gives a save menu and flag 3 a confirm menu. Any other flag falls back to the
        // base class's menu.
        switch (mIPresenterImp.getEditFlag()) {
            case 2:
                return R.menu.menu_save;
            case 3:
                return R.menu.menu_sure;
        }
        return super.getToolMenu();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getName() {
        return "UserInfoEditFragment";
    }

    /**
     * Clears the input's Editable in place instead of replacing its text.
     */
    @ViewClick(2131297157)
    public void onNickNameClear(View view) {
        mViewBinding.nickNameInput.getText().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is never inspected, so in nickname mode every menu selection triggers
        // the save. True is returned in all modes, marking the event handled.
        if (mIPresenterImp.getEditFlag() == 2) {
            // Text rejected by InputChecker skips the update with no callback from this method.
            if (InputChecker.getInstance().isInputValid(mViewBinding.nickNameInput)) {
                String nickname = mViewBinding.nickNameInput.getText().toString();
                mIPresenterImp.updateNickName(nickname);
            }
        }
        return true;
    }

    @Override
    public void updateUserInfoResult(String data) {
        EventTracker.getInstance().showToast(data);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        if (mIPresenterImp.getEditFlag() == 2) {
            String nickname = UserManager.getInstance().getUserInfo().nickName;
            mViewBinding.nickNameInput.setText(nickname);
            // Puts the cursor after the last character; for "Alex" the selection index is 4.
            mViewBinding.nickNameInput.setSelection(nickname.length());
            // The clear button is shown only in nickname mode and is wired to onNickNameClear.
            mViewBinding.nickNameClear.setVisibility(View.VISIBLE);
        }
    }
}
