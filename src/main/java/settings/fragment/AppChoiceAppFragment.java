/*
 * Hosts an AppChoiceListFragment inside R.id.layout_frame and forwards list events between it and
 * AppChoicePresenter. The presenter pushes items through showAppList, showAppListWithSelection,
 * addAppItem and removeAppItem, and each call is applied only while the list fragment is attached.
 * Search text typed into the list reaches the presenter's filterAppList through the displayable
 * set in onViewCreatedSetup. The confirm button is handled by AppChoiceConfirmListener, which
 * reads the list's selection through the static accessors and calls back onAppChosen.
 */
package settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.AppChoiceAppBinding;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import net.playmods.R;

import app.callback.display.TextDisplayable;
import app.fragment2.binding.BaseBindingFragment;
import app.fragment3.AppChoiceListFragment;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.main.lib.settings.AppChoiceListener;
import app.settings.mod.presenter.AppChoicePresenter;
import app.settings.mod.view.AppChoiceView;
import app.model.notice.FragmentTab;

import java.util.List;

/**
 * Screen for choosing an app from a list; the confirmed package name goes to the presenter's
 * onAppChosen.
 */
public class AppChoiceAppFragment extends BaseBindingFragment<AppChoicePresenter, AppChoiceAppBinding> implements AppChoiceView {
    public static final String TAG = AppChoiceAppFragment.class.getSimpleName();
    /**
     * Created together with this fragment and attached only by onViewCreatedSetup, so any update
     * that arrives earlier is dropped.
     */
    public AppChoiceListFragment listFragment = new AppChoiceListFragment();

    /**
     * Static accessors that the anonymous classes below and AppChoiceConfirmListener use to reach
     * fields of this fragment.
     */
    public static AppChoiceListFragment access$000(AppChoiceAppFragment appChoiceAppFragment) {
        return appChoiceAppFragment.listFragment;
    }

    /**
     * This accessor and access$200 both return the same activity field.
     */
    public static Activity access$100(AppChoiceAppFragment appChoiceAppFragment) {
        return appChoiceAppFragment.activity;
    }

    public static Activity access$200(AppChoiceAppFragment appChoiceAppFragment) {
        return appChoiceAppFragment.activity;
    }

    public static BasePresenter access$300(AppChoiceAppFragment appChoiceAppFragment) {
        return appChoiceAppFragment.presenter;
    }

    /**
     * Same as startWithParams with withRecommend set to false.
     */
    public static void start(Context context, String packageName, AppChoiceListener appChoiceCallback) {
        startWithParams(context, packageName, false, appChoiceCallback);
    }

    /**
     * The callback travels in the intent as a binder, so it must not be null; "package_name" and
     * "flag" (look for mods of the chosen app first) are the extras the presenter reads.
     */
    public static void startWithParams(Context context, String packageName, boolean withRecommend, AppChoiceListener appChoiceCallback) {
        Intent intent = new Intent();
        intent.putExtra("package_name", packageName);
        intent.putExtra("flag", withRecommend);
        ActivityLauncher.putBinder(intent, appChoiceCallback.asBinder());
        ActivityLauncher.launch(context, AppChoiceAppFragment.class, ActivityLauncher.getString(R.string.playmods_text_choice_app), intent);
    }

    @Override
    public void addAppItem(AppChoiceItemBean appChoiceItemBean) {
        // If the list is not attached the item is dropped, not queued.
        if (this.listFragment.isAdded()) {
            this.listFragment.insertItemAtTop(appChoiceItemBean);
        }
    }

    @Override
    public IBinder asBinder() {
        // No binder backs this view, so this fragment itself cannot be passed where
        // startWithParams needs a callback binder.
        return null;
    }

    @Override
    public String getFragmentName() {
        return "AppFeedbackChoiceAppFragment";
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater layoutInflater) {
        super.onViewCreatedSetup(view, layoutInflater);
        ((AppChoiceAppBinding) this.binding).confirmButton.setOnClickListener(new AppChoiceConfirmListener(this));
        // Supplies the list's empty-state title and summary, read from the activity's resources
        // each time they are asked for, and turns every setKey call into a presenter filter.
        this.listFragment.setDisplayable(new TextDisplayable() {
            @Override
            public CharSequence getSummary() {
                return AppChoiceAppFragment.access$100(AppChoiceAppFragment.this).getResources().getString(R.string.playmods_text_search_none_notice);
            }

            @Override
            public CharSequence getTitle() {
                return AppChoiceAppFragment.access$200(AppChoiceAppFragment.this).getResources().getString(R.string.playmods_text_app_empty_notice);
            }

            @Override
            public String getKey() {
                return "";
            }

            @Override
            public void setKey(String key) {
                ((AppChoicePresenter) AppChoiceAppFragment.access$300(AppChoiceAppFragment.this)).filterAppList(key);
            }
        });
        // The arguments and select mode are set before addTab attaches the list, because Android
        // rejects setArguments once a fragment's state is saved; has_title false and mode 1 are
        // the list's own options.
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        this.listFragment.setArguments(bundle);
        this.listFragment.setSelectMode(1);
        addTab(new FragmentTab(R.id.layout_frame, this.listFragment));
    }

    @Override
    public void onAppChosen(String packageName) {
        // Reached from AppChoiceConfirmListener with the first non-empty selected package name.
        this.presenter.onAppChosen(packageName);
    }

    @Override
    public void removeAppItem(AppChoiceItemBean appChoiceItemBean) {
        if (this.listFragment.isAdded()) {
            this.listFragment.removeItem(appChoiceItemBean);
        }
    }

    @Override
    public void showAppList(List<AppChoiceItemBean> list) {
        if (this.listFragment.isAdded()) {
            this.listFragment.appendItems(list);
        }
    }

    @Override
    public void showAppListWithSelection(final List<AppChoiceItemBean> list, final AppChoiceItemBean appChoiceItemBean) {
        // Unlike the other list updates, this one is posted to the UI thread, and its isAdded
        // check runs when the Runnable executes, not when the method is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppChoiceAppFragment.access$000(AppChoiceAppFragment.this).isAdded()) {
                    AppChoiceAppFragment.access$000(AppChoiceAppFragment.this).addItems(list, appChoiceItemBean);
                }
            }
        });
    }
}
