/*
 * Cache-clean screen: a list of clearable groups and items, a size header and one action button,
 * all driven by the CacheCleanFragment presenter through the CacheCleanView callbacks.
 * onViewInflated sets the button to its stop text, attaches AppClearClick so a click starts
 * cleaning, and calls i5. i5 hands an empty body to AdActionAspect together with an interstitial
 * @AdAction annotation. The presenter then moves the UI through onStateChanged, updateClearSize,
 * updateNotice, showList and onCleanFinished. createViewHolder and getItemLayoutRes share one
 * view-type mapping.
 */
package app.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;

import app.ad.AdConfigType;
import app.ad.AdType;
import app.aspect.AdActionAspect;
import app.bean.AdItem;
import app.clear.holder.ClearContentHolder;
import app.clear.holder.ClearFinishTitleHolder;
import app.clear.holder.ClearTitleNoSelectHolder;
import app.clear.holder.ClearTitleSelectHolder;
import app.crypto.StreamUtil;
import app.fragment2.BaseListFragment;
import app.ui.game.GameSingleHolder;
import app.paging.BasePresenter;
import app.recycler.ItemViewHolder;
import app.tools.CacheCleanFragment;
import app.ui.item.AppClearBinding;
import app.view.CacheCleanView;

import java.lang.annotation.Annotation;

import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppClearFragment extends BaseListFragment<CacheCleanFragment, AdItem, AppClearBinding> implements CacheCleanView {
    /**
     * Join-point description for the ad call, built once at class load.
     */
    public static JoinPoint.StaticPart showAdJoinPoint;
    public static Annotation adAnnotation;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearFragment.java", AppClearFragment.class);
        showAdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.settings.AppClearFragment", "", "", "", "void"), 74);
    }

    /**
     * Static accessor that lets AppClearClick reach the presenter field.
     */
    public static BasePresenter presenterOf(AppClearFragment appClearFragment) {
        return appClearFragment.presenter;
    }

    @Override
    public void onGroupSelectClick(ClearInfo clearInfo) {
        // Ignores null groups and groups of size 0, so empty groups can't be toggled.
        if (clearInfo == null) {
            return;
        }
        if (clearInfo.size == 0) {
            return;
        }
        // Flips select between 0 and 1: 0 becomes |0-1| = 1 and 1 becomes |1-1| = 0. The presenter
        // then applies the new value.
        clearInfo.select = Math.abs(clearInfo.select - 1);
        ((CacheCleanFragment) this.presenter).toggleGroupSelection(clearInfo);
    }

    @Override
    public void onCleanFinished(long cleanedSize) {
        ((AppClearBinding) this.binding).headerLayout.setBackgroundResource(R.drawable.shape_app_clear_bg_1);
        ((AppClearBinding) this.binding).actionButton.setVisibility(View.GONE);
        ((AppClearBinding) this.binding).sizeView.stopAnimation();
        ((AppClearBinding) this.binding).sizeView.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_clean_up_end, StreamUtil.formatSize(cleanedSize)));
        ((AppClearBinding) this.binding).noticeText.setVisibility(View.GONE);
        // INVISIBLE hides the list but keeps its layout space. showList makes it visible again.
        this.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemChanged(ClearInfo clearInfo) {
        ((CacheCleanFragment) this.presenter).refreshOnItemChange(clearInfo);
    }

    @Override
    public void updateClearSize(long size) {
        ((AppClearBinding) this.binding).sizeView.setClearSize(size);
    }

    @Override
    public void showList() {
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    // Named "i5" because its @AdAction annotation is looked up by that name.
    @AdAction(adType = AdType.INTERSTITIAL, configType = AdConfigType.clean)
    public void i5() {
        // The closure wraps showAdBody, which is empty, so any ad behaviour comes from
        // AdActionAspect.aroundAdAction and the annotation it receives.
        try {
            JoinPoint joinPoint = Factory.makeJP(showAdJoinPoint, this, this);
            AdActionAspect aspectOf = AdActionAspect.getInstance();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AppClearShowAdCall(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = adAnnotation;
            if (annotation == null) {
                // First call only: reads the annotation off the declared no-argument i5 method.
                annotation = AppClearFragment.class.getDeclaredMethod("i5", new Class[0]).getAnnotation(AdAction.class);
                adAnnotation = annotation;
            }
            aspectOf.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable from the aspect or from reflection unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onItemSelectClick(ClearInfo clearInfo, int position) {
        ((CacheCleanFragment) this.presenter).toggleItemSelection(clearInfo);
    }

    @Override
    public void onStateChanged(int state) {
        // State 7 switches the header to its second background, the button to its clear text and
        // the notice to centred text with the formatted total found. It also pushes that total to
        // the size view. computeTotalSize is called once for each use.
        if (state == 7) {
            ((AppClearBinding) this.binding).headerLayout.setBackgroundResource(R.drawable.shape_app_clear_bg_2);
            ((AppClearBinding) this.binding).actionButton.setText(R.string.playmods_text_app_clear_btn_clear);
            ((AppClearBinding) this.binding).sizeView.setText(R.string.playmods_text_app_clear_tip_clean_up);
            ((AppClearBinding) this.binding).noticeText.setGravity(17);
            ((AppClearBinding) this.binding).noticeText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_were_found, StreamUtil.formatSize(((CacheCleanFragment) this.presenter).computeTotalSize())));
            // States below 7 only set the recommended-cleaning text. State 8 only stops the button
            // from taking clicks. States above 8 change nothing.
            updateClearSize(((CacheCleanFragment) this.presenter).computeTotalSize());
        } else if (state < 7) {
            ((AppClearBinding) this.binding).sizeView.setText(R.string.playmods_text_app_clear_tip_recommended_cleaning);
        } else if (state == 8) {
            ((AppClearBinding) this.binding).actionButton.setClickable(false);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Must stay in step with getItemLayoutRes. Type 1 is the title without selection, 2 to 4
        // are selectable titles, 5 and 6 are content rows, 7 is the finish title, and any other
        // type falls back to a game row.
        if (viewType == 1) {
            return new ClearTitleNoSelectHolder(view, this.adapter);
        }
        if (viewType == 2 || viewType == 3 || viewType == 4) {
            return new ClearTitleSelectHolder(view, this.adapter).setListener(this);
        }
        if (viewType == 5 || viewType == 6) {
            // Content rows receive the presenter's selected install and large items so they can
            // show their current selection, and they report clicks back to this fragment.
            return new ClearContentHolder(view, this.adapter).setContentOptions(((CacheCleanFragment) this.presenter).getSelectedInstallItems()).setContentState(((CacheCleanFragment) this.presenter).getSelectedLargeItems()).setListener(this);
        }
        if (viewType == 7) {
            return new ClearFinishTitleHolder(view, this.adapter);
        }
        return new GameSingleHolder(view, this.adapter).setItemBackground(R.drawable.drawable_selector_transparent);
    }

    @Override
    public void onViewInflated(View view, LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
        this.recyclerView.setBackgroundResource(R.drawable.shape_white_round_10);
        this.toolbar.applySelectedStyle();
        ((AppClearBinding) this.binding).actionButton.setText(R.string.playmods_text_app_clear_btn_stop);
        ((AppClearBinding) this.binding).actionButton.setOnClickListener(new AppClearClick(this));
        // Called on every view inflation, so the ad aspect is invoked each time the view is built.
        i5();
    }

    @Override
    public void updateNotice(String path) {
        // Skips the update while the fragment is not added.
        if (isAdded()) {
            ((AppClearBinding) this.binding).noticeText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_notice_format, path));
        }
    }

    /**
     * Intentionally empty body that the aspect runs through AppClearShowAdCall when it proceeds.
     */
    public static final void showAdBody(AppClearFragment appClearFragment, JoinPoint joinPoint) {
    }

    @Override
    public boolean hasDivider() {
        return false;
    }

    @Override
    public boolean isToolbarAboveContent() {
        return false;
    }

    @Override
    public String getPageName() {
        return "AppClearFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        // Same type groups as createViewHolder. For example, viewType 4 gives the has-select title
        // layout and viewType 9 falls through to the horizontal download item layout.
        if (viewType == 1) {
            return R.layout.fragment_app_clear_title_no_select;
        }
        if (viewType == 2 || viewType == 3 || viewType == 4) {
            return R.layout.fragment_app_clear_title_has_select;
        }
        if (viewType == 5 || viewType == 6) {
            return R.layout.fragment_app_clear_content_item;
        }
        if (viewType == 7) {
            return R.layout.fragment_app_clear_finish_title;
        }
        return R.layout.layout_download_horizontal_item;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
