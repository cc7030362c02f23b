/*
 * Subscription page that shows up to three pay plans, tracks the selected one and starts a
 * purchase for it through GooglePayPresenter. Results come back through the GooglePayView
 * callbacks, which show or dismiss dialogs. A pay button click first passes through
 * ViewClickAspect and then, in t4, through StatisticAspect. Only then is UpdateRunnable posted to
 * the main thread to check the selection and payEnabled before calling startPay. planList and
 * selectedPlan are the shared state: setPlanList fills them, plan clicks change selectedPlan, and
 * the runnable reads both.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.aspect.StatisticAspect;
import app.aspect.ViewClickAspect;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.fragment2.binding.BaseBindingFragment;
import app.launcher.ActivityLauncher;
import app.callback.ItemClickListener;
import app.pay.dialog.GooglePaySingleDialog;
import app.pay.model.PayPlan;
import app.pay.model.PayPlanList;
import app.pay.popup.PayTipPopup;
import app.pay.presenter.GooglePayPresenter;
import app.pay.view.GooglePayView;
import app.paging.BasePresenter;
import app.ui.item.FragmentGooglePayBinding;
import app.ui.item.PlanItemBinding;
import app.crypto.CacheManager;
import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.Dimens;
import app.crypto.EventTracker;
import app.crypto.FileUtils;
import app.crypto.PopupManager;
import app.crypto.ScreenHelper;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述: Google支付
 */
public class GooglePayFragment extends BaseBindingFragment<GooglePayPresenter, FragmentGooglePayBinding> implements GooglePayView {

    /**
     * Null until setPlanList runs. UpdateRunnable lets a null list go on to startPay.
     */
    public PayPlanList planList;
    /**
     * Null until setPlanList picks a plan. While it is null, the pay click does nothing.
     */
    public PayPlan selectedPlan;

    public static void openGooglePay(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        ActivityLauncher.startFragment(context, GooglePayFragment.class, intent);
    }

    @Override
    public void onInitView(View rootView, LayoutInflater params) {
        super.onInitView(rootView, params);
        toolbar.setBackgroundColor(0);
        toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_white2);
        // Sets the expiry or benefits text and the button label before any plan list arrives, from
        // LibApplication's flag and current time.
        long time = LibApplication.instance.getCurrentTime();
        updateVipState(LibApplication.instance.isAdEnabled(), time);
        binding.payButton.setOnClickListener(new PayBtnClickListener(this));
    }

    @Override
    public void updateVipState(boolean isVIP, long expireTimestamp) {
        // Both conditions are needed. With isVIP true but a timestamp of 0, the page shows the
        // benefits text and the pay label rather than an expiry date and renew.
        if (isVIP && expireTimestamp > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(activity.getString(R.string.playmods_200_text_expire_date));
            builder.append(" ");
            builder.append(DateUtils.formatDate(expireTimestamp));
            binding.expireText.setText(builder);
            binding.payButton.setText(R.string.playmods_200_text_renew);
        } else {
            binding.expireText.setText(R.string.playmods_200_text_benefits_available);
            binding.payButton.setText(R.string.playmods_200_text_pay);
        }
    }

    /**
     * These static accessors give the nested listener, runnable and proxy classes access to the
     * fragment's fields and presenter.
     */
    public static PayPlan getSelectedPlan(GooglePayFragment fragment) {
        return fragment.selectedPlan;
    }

    public static PayPlan setSelectedPlan(GooglePayFragment fragment, PayPlan selectedPlan) {
        fragment.selectedPlan = selectedPlan;
        return selectedPlan;
    }

    public static PayPlanList getPlanList(GooglePayFragment fragment) {
        return fragment.planList;
    }

    public static BasePresenter getPresenter(GooglePayFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void setPlanList(PayPlanList list) {
        this.planList = list;
        // Both list and list.plans must be non-null here.
        int planCount = list.plans.size();
        PlanItemBinding[] planItems = new PlanItemBinding[]{
                binding.planFirst,
                binding.planSecond,
                binding.planThird
        };
        // Caps the work at the three slots. Two plans fill slots 0 and 1 and leave slot 2 to the
        // hiding loop. Five plans fill all three, and the last two plans are never shown.
        int count = Math.min(planCount, planItems.length);
        for (int i = 0; i < count; i++) {
            PayPlan plan = list.plans.get(i);
            // Only the first plan is preselected, and only when nothing was selected before. A
            // later call keeps the earlier choice in selectedPlan.
            if (selectedPlan == null) {
                selectedPlan = plan;
                planItems[i].container.setSelected(true);
            }
            // Every listener shares the same slot array, so one click can clear the selection on
            // the other slots.
            planItems[i].container.setOnClickListener(new PlanSelectListener(this, plan, planItems));
            planItems[i].title.setText(plan.title);
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            // The overridden updateDrawState does not call super, so the span never applies its
            // color 0. It only enlarges and bolds the currency symbol, and the price text that
            // follows keeps the normal style.
            ContextUtils.appendSpan(priceBuilder, new ForegroundColorSpan(0) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setTextSize(Dimens.symbolTextSize);
                    ds.setFakeBoldText(true);
                }
            }, "$ ");
            priceBuilder.append(plan.price);
            planItems[i].price.setText(priceBuilder);
            // A null or empty discount hides the badge. Otherwise the badge reads the localized
            // save label, a space, then the discount text.
            if (TextUtils.isEmpty(plan.discount)) {
                planItems[i].discount.setVisibility(View.GONE);
            } else {
                planItems[i].discount.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(activity.getString(R.string.playmods_200_google_pay_save));
                builder.append(" ");
                builder.append(plan.discount);
                planItems[i].discount.setText(builder);
            }
        }
        // slots without a plan stay in the layout but are hidden and inert
        for (int i = count; i < planItems.length; i++) {
            planItems[i].container.setVisibility(View.INVISIBLE);
            planItems[i].container.setClickable(false);
        }
        binding.descriptionText.setText(list.description);
        // Called last, after every slot is filled or hidden.
        showContentView();
    }

    /**
     * Reached from PayBtnClickListener through triggerPayClick. It wraps the fragment and a join
     * point in a RefreshProxy and passes them to StatisticAspect.aroundStatistic along with this
     * method's StatisticMethod annotation. When the aspect proceeds, the proxy calls
     * postPayStatusUpdate. The annotation is looked up once by reflection and then reused from the
     * static field by every instance.
     */
    @StatisticMethod(eventId = "Subscription", eventKey = "Subscription", eventValue = "\u70b9\u51fb\u4ed8\u8d39")
    private void t4() throws Throwable {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.getInstance();
        Object[] state = {this, linkClosureAndJoinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RefreshProxy(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = statisticAnnotation;
        if (annotation == null) {
            // looked up by name, so the method keeps its name "t4"
            annotation = GooglePayFragment.class.getDeclaredMethod("t4").getAnnotation(StatisticMethod.class);
            statisticAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @Override
    public void onOrderResult(String openId, String time) {

    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Holds t4's StatisticMethod annotation. It is filled on the first pay click.
     */
    public static Annotation statisticAnnotation;
    /**
     * Static part for t4's join point, set by the static block when the class is initialized.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GooglePayFragment.java", GooglePayFragment.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onPayBtnClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment",
                        "", "", "", "void"), 81);
    }

    /**
     * Posts to the main thread, so the plan check and startPay run there on whatever thread the
     * aspect proceeds.
     */
    public static final void postPayStatusUpdate(GooglePayFragment fragment, JoinPoint joinPoint) {
        LibApplication.instance.runOnMainThread(new UpdateRunnable(fragment));
    }

    public static void triggerPayClick(GooglePayFragment fragment) throws Throwable {
        fragment.t4();
    }

    public static class UpdateRunnable implements Runnable {

        public final GooglePayFragment fragment;

        public UpdateRunnable(GooglePayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // A null selection means no plan list has arrived or the list was empty, so the click
            // does nothing.
            if (GooglePayFragment.getSelectedPlan(fragment) == null) {
                return;
            }
            // A null plan list falls through to startPay. Only a list with payEnabled false stops
            // here and shows the upgrade dialog with its disabledTip.
            if (getPlanList(fragment) != null && !getPlanList(fragment).payEnabled) {
                fragment.showUpgradeDialog(getPlanList(fragment).disabledTip);
                return;
            }
            ((GooglePayPresenter) getPresenter(fragment)).startPay(getSelectedPlan(fragment).productId);
        }
    }

    public static class PayBtnClickListener implements View.OnClickListener {

        public final GooglePayFragment fragment;

        public PayBtnClickListener(GooglePayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // the click body runs through ViewClickAspect as woven advice
            try {
                JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                Object[] state = {this, v, linkClosureAndJoinPoint};
                aspect.aroundViewClick(new PayBtnClickProxy(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Only forwards to t4, so the click passes through the statistic aspect before any pay
         * check.
         */
        public static final void handleClick(PayBtnClickListener listener, View v, JoinPoint joinPoint) throws Throwable {
            triggerPayClick(listener.fragment);
        }

        /**
         * The erased cast lets onClick rethrow whatever aroundViewClick throws without declaring
         * it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        public static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GooglePayFragment.java", PayBtnClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment$1",
                "android.view.View", "v", "",
                "void"), 71);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item shows the tip popup anchored on that item's action view, with no id
        // check.
        View tipAnchor = item.getActionView();
        // Reuses a PayTipPopup already registered for this activity, or else creates a new one.
        PayTipPopup tipPopup = PopupManager.getInstance().findPopup(activity, PayTipPopup.class);
        if (tipPopup == null) {
            tipPopup = new PayTipPopup();
        }
        Rect anchorRect = new Rect();
        tipAnchor.getGlobalVisibleRect(anchorRect);
        tipPopup.setAnchorView(tipAnchor);
        tipPopup.setTouchOutsideDismiss(false);
        tipPopup.setGravity(Gravity.END | Gravity.TOP);
        tipPopup.setXOffset(ScreenHelper.getInstance().dp2px(10.0F));
        // Derived from the anchor's on-screen bottom edge. For example, a visible rect ending at
        // 200 px gives a Y offset of 150.
        tipPopup.setYOffset(anchorRect.bottom - 50);
        tipPopup.attach(activity, true);
        tipPopup.show(activity);
        PopupManager.getInstance().addPopup(activity, tipPopup);
        return true;
    }

    public static Activity getHostActivity(GooglePayFragment fragment) {
        return fragment.activity;
    }

    public static class PlanSelectListener implements View.OnClickListener {

        public final GooglePayFragment fragment;
        public final PayPlan plan;
        public final PlanItemBinding[] items;

        public PlanSelectListener(GooglePayFragment fragment, PayPlan plan, PlanItemBinding[] items) {
            this.fragment = fragment;
            this.plan = plan;
            this.items = items;
        }

        @Override
        public void onClick(View v) {
            // the click body runs through ViewClickAspect as woven advice
            try {
                JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                Object[] state = {this, v, linkClosureAndJoinPoint};
                aspect.aroundViewClick(new PlanClickProxy(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Stores the plan, then marks only the container equal to the clicked view as selected. A
         * click on the second slot sets false, true, false across the three slots.
         */
        public static final void handlePlanSelect(PlanSelectListener listener, View v, JoinPoint joinPoint) {
            setSelectedPlan(listener.fragment, listener.plan);
            for (PlanItemBinding binding : listener.items) {
                binding.container.setSelected(binding.container.equals(v));
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        public static JoinPoint.StaticPart joinPoint;
        static {
            initJoinPoint();
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("GooglePayFragment.java", PlanSelectListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment$3",
                "android.view.View", "v", "",
                "void"), 147);
        }
    }

    @Override
    public void closePage() {
        finishPage();
    }

    @Override
    public void onPayCanceled() {
        // Cancel, fail and error each dismiss the dialog that CacheManager holds for this activity
        // and leave the page open.
        CacheManager.getInstance().dismissDialog(activity);
    }

    @Override
    public void onPayFailed() {
        CacheManager.getInstance().dismissDialog(activity);
    }

    @Override
    public void onPaySuccess() {
        // No click listener is set, so the button only dismisses the dialog.
        GooglePaySingleDialog dialog = new GooglePaySingleDialog(activity);
        dialog.setIconResId(R.drawable.icon_google_pay_unlock_premium)
                .setMessageResId(R.string.playmods_200_text_unlocked_premium)
                .setButtonTextResId(R.string.playmods_200_text_unlocked_premium_btn);
        CacheManager.getInstance().showDialog(dialog);
    }

    @Override
    public void onPayError() {
        CacheManager.getInstance().dismissDialog(activity);
    }

    @Override
    public void showUpgradeDialog(String message) {
        GooglePaySingleDialog dialog = new GooglePaySingleDialog(this.activity);
        // This icon id makes GooglePaySingleDialog.initViews switch to its own image ratio and
        // hide the header.
        dialog.setIconResId(R.drawable.icon_google_pay_system_is_upgrade)
                .setMessage(message)
                .setButtonTextResId(R.string.playmods_text_ok);
        CacheManager.getInstance().showDialog(dialog);
    }

    @Override
    public void onOrderCreateFail() {
        // Shows a toast, then dismisses the dialog as the other failure callbacks do.
        EventTracker.getInstance().showToast(R.string.playmods_200_text_order_create_fail);
        CacheManager.getInstance().dismissDialog(activity);
    }

    @Override
    public void onNeedInstallPayApp(String marketUrl) {
        NoticeDialog.Builder confirm = new NoticeDialog.Builder(this.activity);
        confirm.setMessage(R.string.playmods_200_text_need_install_pay_app)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        // When the positive button is pressed, opens the marketUrl passed to this
                        // callback, using the host activity.
                        FileUtils.openUrl(getHostActivity(GooglePayFragment.this), marketUrl);
                    }
                })
                .show();
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_question;
    }

    @Override
    public boolean needMenu() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GooglePayFragment";
    }
}
