/*
 * Shows the current user's avatar and nickname and lets the user change either. The fragment
 * registers with UserInfoListenerManager in initView and unregisters in onDestroy. Between those
 * calls, each UserInfoBean delivered to onUpdateUserInfo repaints both views. Tapping the avatar
 * opens ImagePicker for one image and hands the chosen paths to the presenter's uploadAvatar.
 * Tapping the nickname opens UserInfoEditFragment in mode 2.
 */
package com.dalbera.android.fragment.user;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.base.app.manager.image.ImagePicker;
import core.base.app.manager.user.UserInfoListenerManager;
import core.base.app.model.user.UserInfoModel;
import core.base.app.presenter.user.UserInfoPresenter;
import core.base.lib.ipc.callback.ImageSelectCallback;
import app.launcher.ActivityLauncher;
import app.crypto.ImageLoader;

import ui.binding.layout.FragmentUserInfoBinding;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

/**
 * 功能:个人信息界面
 */
public class UserInfoFragment extends TitleNewFragment<UserInfoPresenter, FragmentUserInfoBinding>
        implements UserInfoModel {

    public static void startUserInfoActivity(Context context) {
        ActivityLauncher.startActivity(context, UserInfoFragment.class,
                LibApplication.instance.getString(R.string.text_user_info));
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Paired with removeListener in onDestroy, so user info updates reach this fragment only
        // between view setup and destruction.
        UserInfoListenerManager.getInstance().addListener(this);
    }

    @Override
    public void onUpdateUserInfo(UserInfoBean userInfoBean) {
        // headIcon is loaded into the avatar view, cropped to a circle, with icon_user_avatar as
        // the default resource.
        new ImageLoader.Builder()
                .setContext(mContext)
                .setUrl(userInfoBean.headIcon)
                .setImageView(mViewBinding.avatarView)
                .circleCrop()
                .setDefaultRes(R.drawable.icon_user_avatar)
                .load();
        mViewBinding.nickNameView.setText(userInfoBean.nickName);
    }

    @ViewClick(2131297154)
    public void onAvatarClick(View view) {
        // An empty list is passed as the preselection, with a maximum of 1 image.
        List<String> selectedImages = new ArrayList<>();
        ImagePicker.pick(mContext, selectedImages, 1, new ImageSelectCallback() {
            @Override
            public void onImagesSelected(List<String> data) throws RemoteException {
                // The callback declares RemoteException, as binder callbacks do, so it may arrive
                // off the main thread. Posting hands the upload to the fragment.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mIPresenterImp.uploadAvatar(data);
                    }
                });
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoListenerManager.getInstance().removeListener(this);
    }

    @Override
    public String getName() {
        return "UserInfoFragment";
    }

    @ViewClick(2131297161)
    public void onNickNameClick(View view) {
        // Mode 2 is the nickname mode of UserInfoEditFragment.
        UserInfoEditFragment.startUserInfoEditActivity(mContext, 2,
                LibApplication.instance.getResources().getString(R.string.text_user_info_edit_nick_name));
    }

}
