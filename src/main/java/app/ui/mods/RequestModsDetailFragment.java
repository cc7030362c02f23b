/*
 * Page for requesting mods for a game: the user picks a game, toggles mod types, types a request
 * and submits it through RequestModsDetailPresenter. onViewCreatedSetup wires each control to a
 * listener class in this package, fills the game area from the presenter and registers with
 * CacheManager and AccountManager, which onDestroy undoes. It finally calls B4 to run the
 * interstitial ad action through AdActionAspect. The ModTagView methods update the game area and
 * the mod type list, and the static accessors let the listener and callback classes reach this
 * fragment's activity, presenter and binding.
 */
package app.ui.mods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import net.playmods.R;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.account.AccountManager;
import app.ad.AdConfigType;
import app.ad.AdType;
import app.aspect.AdActionAspect;
import app.crypto.CacheManager;
import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.fragment2.binding.BaseBindingFragment;
import app.item.CacheListener;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.settings.presenter.game.RequestModsDetailPresenter;
import app.settings.mod.view.game.ModTagView;
import app.ui.item.FragmentBinding;
import app.ui.item.ModTypeItemBinding;
import app.ui.item.RequestModsDetailBinding;

import java.lang.annotation.Annotation;
import java.util.List;

public class RequestModsDetailFragment extends BaseBindingFragment<RequestModsDetailPresenter, RequestModsDetailBinding> implements ModTagView {

    /**
     * Set by the static initializer; B4 builds its join point from it.
     */
    public static JoinPoint.StaticPart showAdStaticPart;

    public static Annotation showAdAnnotation;

    public static void start(Context context) {
        ActivityLauncher.start(context, RequestModsDetailFragment.class, "");
    }

    public static void startWithGame(Context context, GameInfoAndTagBean gameInfoAndTag) {
        // With no game, the page opens empty through start, without any extras.
        if (gameInfoAndTag == null) {
            RequestModsDetailFragment.start(context);
            return;
        }
        GameInfo gameInfo = gameInfoAndTag.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        Intent intent = new Intent();
        // The id is stored as a string and version_code as an int, so a reader must use the
        // matching extra getters.
        intent.putExtra("_id", String.valueOf(gameInfo.id));
        intent.putExtra("app_name", gameInfo.name);
        intent.putExtra("image_url", versionInfo.icon);
        intent.putExtra("package_name", gameInfo.getRealPackageName());
        intent.putExtra("version_code", versionInfo.versionCode);
        intent.putExtra("version_name", versionInfo.versionName);
        ActivityLauncher.startFragment(context, RequestModsDetailFragment.class, intent);
    }

    @Override
    public int getToolbarLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "RequestModsDetailFragment";
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean hasDivider() {
        return true;
    }

    @Override
    public void show(Context context, boolean display, int maxDisplayHeight) {
        // The target height is the container's minimum height, plus maxDisplayHeight when display
        // is true. For example, 200 and 600 give 800 when shown and 200 when hidden.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.binding.modTypeContainer.getLayoutParams();
        int minHeight = this.binding.modTypeContainer.getMinimumHeight();
        if (display) {
            minHeight += maxDisplayHeight;
        }
        // Already at the target height: return early, so there is no layout change and no scroll.
        if (lp.height == minHeight) {
            return;
        }
        lp.height = minHeight;
        this.binding.modTypeContainer.setLayoutParams(lp);

        // Runs 250 ms after the height change and scrolls only when display is true, bringing the
        // top of the container to the top of the scroll view.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (display) {
                    ((RequestModsDetailBinding) getBindingForScroll(RequestModsDetailFragment.this)).scrollView.scrollTo(0, ((RequestModsDetailBinding) getBindingForLayout(RequestModsDetailFragment.this)).modTypeContainer.getTop());
                }
            }
        }, 250L);
    }

    @Override
    public void showModTypes(List<ModItemTypeBean> list) {
        // Each entry gets its own inflated item and ModTypeClickListener. Items are appended to
        // modTypeFlow, and nothing here removes earlier ones.
        for (ModItemTypeBean modItemType : list) {
            ModTypeItemBinding item = new ModTypeItemBinding();
            item.inflate(this.layoutInflater);
            item.typeView.setText(modItemType.name);
            item.typeView.setOnClickListener(new ModTypeClickListener(this, modItemType));
            this.binding.modTypeFlow.addView(item.typeView);
        }
    }

    @Override
    public void showModDetail(String gameIconUrl, String gameName, boolean selectable) {
        // selectable drives both the visibility of the game area and the clickability of the
        // select button; false hides the area.
        this.binding.gameLayout.setVisibility(selectable ? View.VISIBLE : View.GONE);

        this.binding.gameSelectButton.setClickable(selectable);
        this.binding.gameNameView.setText(gameName);
        new ImageLoader.Builder()
                .with(this.activity)
                .load(gameIconUrl)
                .into(this.binding.gameIconView)
                .start();
    }

    @Override
    public void showMessage(String packageName) {
        // A null PackageInfo leaves the game area as it was; otherwise the installed app's own
        // name and icon are shown.
        PackageInfo packageInfo = LibApplication.instance.getPackageInfo2(packageName);
        if (packageInfo == null) {
            return;
        }
        this.binding.gameLayout.setVisibility(View.VISIBLE);
        this.binding.gameNameView.setText(LibApplication.instance.getAppName(packageInfo));
        this.binding.gameIconView.setImageDrawable(LibApplication.instance.getAppIcon(packageInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both removals pair with the registrations at the end of onViewCreatedSetup.
        AccountManager.getInstance().removeListener(this);
        CacheManager.getInstance().unregister(this.activity);
    }

    @Override
    public void onViewCreatedSetup(View contentView, LayoutInflater inflater) {
        super.onViewCreatedSetup(contentView, inflater);

        this.binding.toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        this.binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_white2);
        // The navigation click goes through ViewClickAspect and ends in reloadData, which closes the page.
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // One listener instance serves both the game area and the select button, so either opens
        // the same game type dialog.
        SelectGameClickListener selectGameClickListener = new SelectGameClickListener(this);
        this.binding.gameLayout.setOnClickListener(selectGameClickListener);
        this.binding.gameSelectButton.setOnClickListener(selectGameClickListener);

        // A non-empty icon URL means a game is already chosen: it is shown with selectable false,
        // which hides the game area. Otherwise a placeholder icon and prompt text are shown and
        // the area stays visible.
        String iconUrl = this.presenter.getSelectedIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            this.showModDetail(iconUrl, this.presenter.getSelectedGameName(), false);
        } else {
            this.binding.gameIconView.setImageResource(R.drawable.icon_add_app);
            this.binding.gameNameView.setText(R.string.playmods_190_request_mods_detail_select_game);
            this.binding.gameLayout.setVisibility(View.VISIBLE);
        }

        // Two feedback text lines, the second coloured blue by ContextUtils.appendSpan; tapping
        // anywhere on the text opens the feedback link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(this.activity.getResources().getString(R.string.playmods_190_feedback_discord_1));
        builder.append("\n");
        ContextUtils.appendSpan(builder, new ForegroundColorSpan(this.activity.getResources().getColor(R.color.color_blue)), this.activity.getResources().getString(R.string.playmods_190_feedback_discord_2));
        this.binding.feedbackText.setText(builder);
        this.binding.feedbackText.setOnClickListener(new FeedbackClickListener(this));

        this.binding.submitButton.setOnClickListener(new SubmitClickListener(this));

        CacheManager.getInstance().register(this.activity, new CacheListener(this.activity));
        AccountManager.getInstance().addListener(this);

        // Called last, after every listener and registration is in place.
        this.B4();
    }

    // Shows the ad; the name is kept because it is looked up by reflection below.
    @AdAction(adType = AdType.INTERSTITIAL, configType = AdConfigType.mod_request)
    public void B4() {
        try {
            // The join point, closure and annotation are passed to aroundAdAction; proceeding runs
            // AdActionInvoker, which calls onShowAdAction with this fragment.
            JoinPoint joinPoint = Factory.makeJP(showAdStaticPart, this, this);
            AdActionAspect aspect = AdActionAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = new AdActionInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showAdAnnotation;
            // The annotation is looked up through the method named B4 only on the first call, then
            // cached in showAdAnnotation.
            if (annotation == null) {
                annotation = RequestModsDetailFragment.class.getDeclaredMethod("B4").getAnnotation(AdAction.class);
                showAdAnnotation = annotation;
            }
            aspect.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each static getter in this class returns the fragment's activity, presenter or binding
     * unchanged. Presenters come back typed as BasePresenter and callers cast them to
     * RequestModsDetailPresenter; bindings are cast to RequestModsDetailBinding.
     */
    public static Activity getActivityForLaunch(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenterForGame(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForBack(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenterForResult(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static FragmentBinding getBindingForLayout(RequestModsDetailFragment fragment) {
        return fragment.binding;
    }

    /**
     * Body run when the ad aspect proceeds; it is empty, so proceeding adds no work of its own.
     */
    public static final void onShowAdAction(RequestModsDetailFragment fragment, JoinPoint joinPoint) {
    }

    public static FragmentBinding getBindingForInput(RequestModsDetailFragment fragment) {
        return fragment.binding;
    }

    /**
     * Closes the page: reloadData ends in finishPage. The back click calls this.
     */
    public static void refreshView(RequestModsDetailFragment fragment) {
        fragment.reloadData();
    }

    public static BasePresenter getPresenterForModType(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForSelect(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static FragmentBinding getBindingForScroll(RequestModsDetailFragment fragment) {
        return fragment.binding;
    }

    public static BasePresenter getPresenterForPackage(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForSearch(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForClear(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenterForSelection(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    static {
        // Runs on class load so showAdStaticPart exists before B4 is first called.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // The static part describes a no-argument void method execution on the fragment class, and
        // B4 builds every join point from it.
        Factory factory = new Factory("RequestModsDetailFragment.java", RequestModsDetailFragment.class);
        showAdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment", "", "", "", "void"), 164);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
