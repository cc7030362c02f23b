/*
 * List page of billing records built on BaseListFragment with BillingRecordPresenter. It supplies
 * the empty-state text and icon, one row layout bound by BillingRecordItemHolder, and a menu whose
 * items open the refund page. openBillingRecord is the static entry point that starts the page.
 */
package app.pay.fragment;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import app.pay.holder.BillingRecordItemHolder;
import app.pay.presenter.BillingRecordPresenter;
import app.pay.view.BillingRecordView;
import app.ui.item.FragmentBillingRecordBinding;
import app.recycler.ItemViewHolder;
import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

public class BillingRecordFragment extends BaseListFragment<BillingRecordPresenter, BillingRecordBean, FragmentBillingRecordBinding> implements BillingRecordView {

    public static void openBillingRecord(final Context context) {
        // The launch is posted to the main thread, so callers on other threads can use it. The
        // page title comes from the app's string resources.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ActivityLauncher.startFragment(context, BillingRecordFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_billing_record));
            }
        });
    }

    @Override
    public CharSequence getEmptyMessage() {
        return LibApplication.instance.getResources().getString(R.string.playmods_201_pay_no_billing_record);
    }

    @Override
    public int getEmptyIcon() {
        return R.drawable.icon_billing_record_resp_empty;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_refund;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for any item without checking its id, so every item in menu_refund opens
        // RefundFragment.
        RefundFragment.open(activity);
        return true;
    }

    @Override
    public ItemViewHolder createViewHolder(View rootView, int rootViewType) {
        return new BillingRecordItemHolder(rootView, adapter);
    }

    @Override
    public int getItemLayoutRes(Context context, int type) {
        // Every view type gets the same row layout, so the type argument is ignored.
        return R.layout.fragment_billing_record_item;
    }

    @Override
    public String getPageName() {
        return "BillingRecordFragment";
    }
}
