/*
 * Builds and submits the feedback form: target app, feedback type, screenshot slots, text body and
 * contact. initView wires each icon slot, the app box and the submit button to this package's
 * click listener classes, which call back into package-level methods here or into the presenter.
 * The presenter fills the form in through the view methods: types in onRequestTypeSuc, screenshots
 * in setAppSettingItemIconBeanList and a chosen app in showAppInfo. The AccountManager
 * registration made in initData is undone in onDestroy, which also removes the loading dialog
 * added at the end of initView.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.AccountManager;
import com.dalbera.lib.app.LibApplication;
import app.core.lib.dialog.LoadingDialog;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import common.base.core.listener.OnItemClickListener;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.DialogHelper;
import app.crypto.ImageLoader;
import core.common.lib.utils.KeyboardUtil;
import app.crypto.EventTracker;
import net.playmods.R;
import com.dalbera.plugin.user.bean.feedback.FeedbackIconBean;
import com.dalbera.plugin.user.bean.feedback.FeedbackTypeBean;
import com.dalbera.plugin.user.model.feedback.AppFeedbackView;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackPresenter;
import com.dalbera.plugin.user.widget.feedback.FeedbackImageIcon;

import java.util.List;

import ken.android.binding.AppFeedbackBinding;
import ken.android.binding.AppFeedbackTypeItemBinding;

public class AppFeedbackFragment extends TitleNewFragment<AppFeedbackPresenter, AppFeedbackBinding> implements AppFeedbackView {

    public static final String TAG = AppFeedbackFragment.class.getSimpleName();
    /**
     * Binding of the highlighted type item. It stays null until the first type is selected, and it
     * is the only record of which item is highlighted.
     */
    public AppFeedbackTypeItemBinding mTypeItemViewBinding;

    @Override
    public void initData() {
        super.initData();
        AccountManager.getInstance().addListener(this);
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        mContext.getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // Every iconLayout child must be a FeedbackImageIcon, or the cast throws. Each slot
        // removes its bean through the presenter and opens the picker when tapped.
        for (int i = 0; i < mViewBinding.iconLayout.getChildCount(); i++) {
            FeedbackImageIcon imageIcon = (FeedbackImageIcon) mViewBinding.iconLayout.getChildAt(i);
            imageIcon.setOnFeedbackIconRemoveListener(new FeedbackImageIcon.OnRemoveListener() {
                @Override
                public void onRemove(FeedbackImageIcon feedbackImageIcon,
                                     FeedbackIconBean feedbackIconBean) {
                    mIPresenterImp.removeIconBean(feedbackIconBean);
                }
            });
            imageIcon.setOnClickListener(new ImagePickClickListener(this));
        }

        ChoiceAppClickListener clickListener = new ChoiceAppClickListener(this);

        mViewBinding.appChoiceView.setOnClickListener(clickListener);
        mViewBinding.appChoiceHintView.setOnClickListener(clickListener);

        // A non-empty icon URL from the presenter fixes the app: both choice views stop taking
        // clicks, the info layout is raised and filled, and the icon loads from the URL. Otherwise
        // the add-app drawable is shown and the choice views stay clickable.
        String appIconUrl = mIPresenterImp.getAppIconUrl();
        if (!TextUtils.isEmpty(appIconUrl)) {
            mViewBinding.appChoiceView.setClickable(false);
            mViewBinding.appChoiceHintView.setClickable(false);
            mViewBinding.appInfoLayout.bringToFront();
            mViewBinding.appInfoLayout.setVisibility(View.VISIBLE);
            mViewBinding.appChoiceView.setVisibility(View.GONE);
            mViewBinding.appChoiceHintView.setVisibility(View.INVISIBLE);
            mViewBinding.appNameView.setText(mIPresenterImp.getAppName());
            new ImageLoader.Builder()
                    .setContext(mContext)
                    .setUrl(appIconUrl)
                    .setImageView(mViewBinding.appIconView)
                    .build();
        } else {
            mViewBinding.appIconView.setImageResource(R.drawable.icon_add_app);
        }

        // The suffix row starts hidden. onKeyboardHeightChange shows it only while the keyboard is
        // open.
        mViewBinding.emailSuffixBinding.suffixLayout.setVisibility(View.GONE);
        mViewBinding.emailSuffixBinding.suffixList.setOnItemClickListener(true, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                // A suffix is appended only to a non-empty contact that has no '@' yet. For
                // example, 'name' gains the tapped row's text while 'name@x' stays as is. The
                // tapped view must be a TextView.
                String contact = mViewBinding.contactInput
                        .getText().toString();
                if (TextUtils.isEmpty(contact)) {
                    return;
                }
                if (contact.contains("@")) {
                    return;
                }
                mViewBinding.contactInput
                        .append(((TextView) view).getText());
            }
        });

        mViewBinding.submitButton.setOnClickListener(new SubmitClickListener(this));

        DialogHelper.getInstance().addDialog(mContext, new LoadingDialog(mContext));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().removeListener(this);
        DialogHelper.getInstance().removeDialog(mContext);
    }

    @Override
    public void onKeyboardHeightChange(Context context, boolean keyboardOpen, int keyboardHeight) {
        // Spacer height is its minimum plus the keyboard height while the keyboard is open,
        // otherwise just the minimum; a minimum of 20 with a keyboard of 800 gives 820. An
        // unchanged height returns early and skips the relayout and scroll.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewBinding.bottomSpace.getLayoutParams();
        int height = mViewBinding.bottomSpace.getMinimumHeight();
        if (keyboardOpen) {
            height += keyboardHeight;
            mViewBinding.emailSuffixBinding.suffixLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.emailSuffixBinding.suffixLayout.setVisibility(View.GONE);
        }
        if (params.height == height) {
            return;
        }
        params.height = height;
        mViewBinding.bottomSpace.setLayoutParams(params);
        // After 250 ms the scroll view moves so the spacer's top sits at the top of its viewport.
        // Nothing scrolls if the keyboard was closed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardOpen) {
                    mViewBinding.scrollView.scrollTo(0, mViewBinding.bottomSpace.getTop());
                }
            }
        }, 250);
    }

    @Override
    public void onRequestTypeSuc(List<FeedbackTypeBean> typeBeanList) {
        // Types are appended in list order, and only the first is auto-selected because
        // mTypeItemViewBinding is null at that point. An empty list selects nothing, and a repeat
        // call appends more items without changing the selection.
        for (FeedbackTypeBean typeBean : typeBeanList) {
            AppFeedbackTypeItemBinding itemViewBinding = new AppFeedbackTypeItemBinding().inflate(mInflater);
            itemViewBinding.typeView.setText(typeBean.name);
            itemViewBinding.typeView.setOnClickListener(new TypeItemClickListener(this, itemViewBinding, typeBean));
            mViewBinding.typeLayout.addView(itemViewBinding.typeView);
            if (mTypeItemViewBinding == null) {
                selectAppSettingItemType(itemViewBinding, typeBean);
            }
        }
    }

    @Override
    public void setAppSettingItemIconBeanList(List<FeedbackIconBean> iconList) {
        // The first min(size, count) slots show icons, the next slot stays visible and empty, and
        // the rest go INVISIBLE. With 5 slots and 2 icons, slots 0-1 show icons, slot 2 is empty
        // and slots 3-4 are hidden; with 5 icons no empty slot is left. Each filled slot also
        // receives the whole list and its own index.
        int size = iconList.size();
        int count = mViewBinding.iconLayout.getChildCount();
        int maxIndex = Math.min(size, count);
        for (int i = 0; i < maxIndex; i++) {
            FeedbackIconBean iconBean = iconList.get(i);
            FeedbackImageIcon imageIcon = (FeedbackImageIcon) mViewBinding.iconLayout.getChildAt(i);
            imageIcon.setVisibility(View.VISIBLE);
            imageIcon.setAppSettingItemIconBean(iconBean);
            imageIcon.setPictureList(iconList, i);
        }
        for (int i = maxIndex; i < count; i++) {
            FeedbackImageIcon imageIcon = (FeedbackImageIcon) mViewBinding.iconLayout.getChildAt(i);
            imageIcon.setVisibility(i == maxIndex ? View.VISIBLE : View.INVISIBLE);
            imageIcon.setAppSettingItemIconBean(null);
        }
    }

    @Override
    public void showAppInfo(String s) {
        // With no PackageInfo for the package, the display stays unchanged. Unlike the fixed-app
        // branch in initView, the choice views keep their clicks and appChoiceView stays visible
        // beneath the raised info layout.
        PackageInfo packageInfo = LibApplication.instance.getPackageInfo(s);
        if (packageInfo == null) {
            return;
        }
        mViewBinding.appInfoLayout.bringToFront();
        mViewBinding.appInfoLayout.setVisibility(View.VISIBLE);
        mViewBinding.appChoiceHintView.setVisibility(View.INVISIBLE);
        mViewBinding.appNameView.setText(LibApplication.instance.getAppName(packageInfo));
        mViewBinding.appIconView.setImageDrawable(LibApplication.instance.getAppIcon(packageInfo));
    }

    public static void startAppFeedbackActivity(Context context) {
        startAppFeedbackActivity(context, "", "", "");
    }

    public static void startAppFeedbackActivity(Context context, String id, String imageUrl, String appName) {
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("app_name", appName);
        ActivityLauncher.startActivity(context, AppFeedbackFragment.class, LibApplication.instance.getResources().getString(R
                .string.text_feedback), intent);
    }

    /**
     * Package-level so that SubmitClickListener can call it. An empty body, or a contact without
     * '@', shows its own toast and stops: 'abc' is rejected while 'a@b' passes. The keyboard is
     * hidden only just before the presenter submits.
     */
    final void checkAndReport() {
        String content = mViewBinding.contentInput.getText().toString();
        if (TextUtils.isEmpty(content) || content.length() < 1) {
            EventTracker.getInstance().showToast(R.string.toast_feedback_need_content);
            return;
        }
        String contact = mViewBinding.contactInput.getText().toString();
        if (!contact.contains("@")) {
            EventTracker.getInstance().showToast(R.string.hint_feedback_contact_input);
            return;
        }
        KeyboardUtil.getInstance().hide(mContext);
        mIPresenterImp.submitFeedback(content, contact);
    }

    @Override
    public String getName() {
        return "AppFeedbackFragment";
    }

    /**
     * Picking the item already held (compared with equals) is a no-op, so the presenter isn't told
     * twice. Otherwise the old item loses its highlight, the field and presenter are updated, and
     * then the new item is highlighted.
     */
    final void selectAppSettingItemType(AppFeedbackTypeItemBinding itemViewBinding, FeedbackTypeBean typeBean) {
        if (itemViewBinding.equals(mTypeItemViewBinding)) {
            return;
        }
        if (mTypeItemViewBinding != null) {
            mTypeItemViewBinding.typeView.setSelected(false);
        }
        mTypeItemViewBinding = itemViewBinding;
        mIPresenterImp.setFeedbackType(typeBean);
        itemViewBinding.typeView.setSelected(true);
    }
}
