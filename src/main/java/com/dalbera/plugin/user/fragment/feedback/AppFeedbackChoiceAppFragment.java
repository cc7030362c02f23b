/*
 * Shows an app choice list limited to one pick and hands the picked package to
 * AppFeedbackChoicePresenter. startAppFeedbackChoiceAppActivity opens it with a package_name extra
 * and the callback's binder in the intent. initView embeds an AppChoiceListFragment and sends its
 * search requests to the presenter, and the presenter feeds results back through the view methods
 * here. ConfirmClickListener reads the list's selection and calls onSelectPackage.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import com.dalbera.lib.bean.setting.FragmentContainerBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.fragment.settings.AppChoiceListFragment;
import com.dalbera.lib.interfaces.settings.OnAppChoiceListListener;
import app.launcher.ActivityLauncher;
import net.playmods.R;
import com.dalbera.plugin.user.model.feedback.AppFeedbackChoiceView;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackChoicePresenter;
import com.dalbera.plugin.user.settings.AppChoiceCallback;

import java.util.List;

import ken.android.binding.AppFeedbackChoiceAppBinding;

public class AppFeedbackChoiceAppFragment extends TitleNewFragment<AppFeedbackChoicePresenter, AppFeedbackChoiceAppBinding> implements
        AppFeedbackChoiceView {
    public static final String TAG = AppFeedbackChoiceAppFragment.class.getSimpleName();
    public AppChoiceListFragment mAppChoiceListFragment = new AppChoiceListFragment();

    /**
     * callback.asBinder() is called without a null check, so a null callback throws
     * NullPointerException. Only the binder travels in the intent, not the callback object itself.
     */
    public static void startAppFeedbackChoiceAppActivity(Context context, String pkg, AppChoiceCallback callback) {
        Intent intent = new Intent();
        intent.putExtra("package_name", pkg);
        ActivityLauncher.putBinder(intent, callback.asBinder());
        ActivityLauncher.startActivity(context, AppFeedbackChoiceAppFragment.class,
                ActivityLauncher.getString(R.string.playmods_text_choice_app), intent);
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        ((AppFeedbackChoiceAppBinding) mViewBinding).confirmButton.setOnClickListener(new ConfirmClickListener(this));
        // The embedded list calls back here for searches, which go straight to the presenter, and
        // for its empty-list and no-result notice texts.
        mAppChoiceListFragment.setOnAppChoiceListListener(new OnAppChoiceListListener() {
            @Override
            public void searchApp(String name) {
                mIPresenterImp.searchApp(name);
            }

            @Override
            public CharSequence getAppEmptyNotice() {
                return mContext.getResources().getString(R.string.playmods_text_app_empty_notice);
            }

            @Override
            public CharSequence getSearchNoneNotice() {
                return mContext.getResources().getString(R.string.playmods_text_search_none_notice);
            }

            @Override
            public String getNoticeSelectMax() {
                return "";
            }
        });
        // Arguments are set before addFragment attaches the child, because a fragment's arguments
        // can't be replaced once its state has been saved.
        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        mAppChoiceListFragment.setArguments(args);
        // Caps the selection at one app. ConfirmClickListener still forwards only the first
        // non-empty key it finds.
        mAppChoiceListFragment.setMaxCount(1);
        addFragment(new FragmentContainerBean(R.id.layout_frame, mAppChoiceListFragment));
    }

    @Override
    public void insertOrUpdateItemBean(AppChoiceItemBean bean) {
        // This isAdded guard, and the ones below, drop updates that arrive while the child list
        // isn't attached.
        if (mAppChoiceListFragment.isAdded()) {
            mAppChoiceListFragment.insertOrUpdateItemBean(bean);
        }
    }

    @Override
    public void onSelectPackage(String pkg) {
        mIPresenterImp.onSelectPackage(pkg);
    }

    @Override
    public void removeItemBean(AppChoiceItemBean bean) {
        if (mAppChoiceListFragment.isAdded()) {
            mAppChoiceListFragment.removeItemBean(bean);
        }
    }

    @Override
    public void showAllAppList(final List<AppChoiceItemBean> itemBeans,
                               final AppChoiceItemBean selectedBean) {
        // Deferred with post, so the isAdded check is made when the runnable runs rather than when
        // the presenter calls. The child's two-argument showSearchResultList also receives the
        // preselected bean.
        post(new Runnable() {
            @Override
            public void run() {
                if (mAppChoiceListFragment.isAdded()) {
                    mAppChoiceListFragment.showSearchResultList(itemBeans, selectedBean);
                }
            }
        });
    }

    @Override
    public void showSearchResultList(List<AppChoiceItemBean> beans) {
        if (mAppChoiceListFragment.isAdded()) {
            mAppChoiceListFragment.showSearchResultList(beans);
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getName() {
        return "AppFeedbackChoiceAppFragment";
    }
}
