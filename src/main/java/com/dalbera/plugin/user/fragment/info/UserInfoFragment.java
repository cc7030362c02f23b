/*
 * Shows the user's avatar and nickname and lets the user change them. initView registers this
 * fragment with UserInfoObserverHelper and onDestroy removes it, so onUpdateUserInfo redraws the
 * views whenever user info is pushed. A tap on the avatar opens the image picker and sends the
 * chosen paths to the presenter's updateAvatar. A tap on the nickname opens UserInfoEditFragment
 * in nickname mode.
 */
package com.dalbera.plugin.user.fragment.info;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import app.callback.PhotoCallback;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import app.launcher.ActivityLauncher;
import app.crypto.ImageLoader;
import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.helper.UserInfoObserverHelper;
import com.dalbera.plugin.user.model.info.UserInfoView;
import com.dalbera.plugin.user.presenter.info.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import ken.android.binding.FragmentUserInfoBinding;

public class UserInfoFragment extends TitleNewFragment<UserInfoPresenter, FragmentUserInfoBinding> implements UserInfoView {

    public static void startUserInfoActivity(Context context) {
        ActivityLauncher.start(context, UserInfoFragment.class, LibApplication.instance.getString(R.string.text_user_info));
    }

    @Override
    public String getName() {
        return "UserInfoFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // 添加用户信息监听
        UserInfoObserverHelper.getInstance().addObserver(this);
        // 设置点击监听
        mViewBinding.avatarLayout.setOnClickListener(new AvatarClickListener(this));
        mViewBinding.nickNameLayout.setOnClickListener(new NickNameClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Pairs with the addObserver in initView, so a destroyed fragment stops receiving updates.
        super.onDestroy();
        // 移除用户信息监听
        UserInfoObserverHelper.getInstance().removeObserver(this);
    }

    @Override
    public void onUpdateUserInfo(UserInfoBean bean) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        // icon_user_avatar is shown until the head icon loads, and the image is cropped to a
        // circle.
        builder.setContext(mContext)
                .setUrl(bean.headIcon)
                .setImageView(mViewBinding.avatar)
                .setCircle()
                .setPlaceholder(R.drawable.icon_user_avatar)
                .load();
        mViewBinding.nickName.setText(bean.nickName);
    }

    public void onAvatarClick(View v) {
        // The callback is a binder stub, so onSelected may run on a binder thread; the presenter
        // call is posted instead of made inline.
        LibApplication.instance.pickImages(mContext, new ArrayList<>(), 1, new PhotoCallback.Stub() {
            @Override
            public void onSelected(List<String> choosePreviewList) throws RemoteException {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mIPresenterImp.updateAvatar(choosePreviewList);
                    }
                });
            }
        });
    }

    public void onNickNameClick(View v) {
        // Flag 2 selects the nickname branch of UserInfoEditFragment for its menu, input and save
        // action.
        UserInfoEditFragment.startUserInfoEditActivity(mContext, 2, LibApplication.instance.getResources().getString(R.string.text_user_info_edit_nick_name));
    }
}
