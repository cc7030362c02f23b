/*
 * Home list fragment built on GameListFragment, with a header fragment, an action bar helper
 * driven by scrolling, an ad holder for the value 11, and a footer that turns into a tap target
 * once items are shown. Item clicks pass through StatisticAspect.aroundUmengMethod with the
 * StatisticMethod annotation, then reach onItemClick_aroundBody0, which forwards to
 * GameListFragment only for items with a game id. showAdList fills the header, attaches the action
 * bar helper and lazy-loads the header, so those steps wait for the ad response. show and hide are
 * passed on to the header fragment.
 */
package com.dalbera.android.fragment.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.ad.AdHolder;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.fragment.game.GameListFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.kit.app.contract.home.HomePageRecommendContact;
import core.kit.app.fragment.main.home.HomeActionBarHelper;
import core.kit.app.fragment.main.home.ItemClickClosure;
import core.kit.app.presenter.home.HomePresenter;
import app.aspect.StatisticAspect;
import app.bean.ResultBean;
import app.callback.CollectionUtils;

import views.ui.databinding.FragmentHomeBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.List;

public class HomeFragment extends GameListFragment<HomePresenter, FragmentHomeBinding> implements HomePageRecommendContact {

    public static Annotation ajc$anno$0;

    public static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Stays null until setOnHomeBottomClickListener is called; onBottomLoadingClick checks it for
     * null before use.
     */
    public OnBottomClickListener mOnHomeBottomClickListener = null;

    /**
     * Created with the fragment and returned by getHeaderFragment; show, hide and the ad callbacks
     * all work on this same instance.
     */
    public HomeHeaderFragment mHomeHeaderFragment = new HomeHeaderFragment();

    public HomeActionBarHelper mHomeActionBarHelper = new HomeActionBarHelper();

    static {
        // Runs once when the class is initialised, so ajc$tjp_0 is set before onItemClick builds
        // any join point from it.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory to = new Factory("HomeFragment.java", HomeFragment.class);
        ajc$tjp_0 = to.makeSJP("method-execution", to.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.home.HomeFragment", "android.view.View:int:com.dalbera.android.bean.game.GameInfoAndTagBean", "view:position:data", "", "void"), 150);
    }

    @Override
    public String getName() {
        return "HomeFragment";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mHomeActionBarHelper.onCreateMenu();
    }

    @Override
    public void initView(View parentView, LayoutInflater inflater) {
        super.initView(parentView, inflater);
        mCustomRecyclerView.setDividerHeight(0.0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
        mToolBar.setMain(true);
        mToolBar.setSearchEditable(false);
        // The search field cannot be typed into; a tap goes through SearchClickListener to
        // startGameSearchActivity.
        mToolBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
        addHeaderFragment(mInflater);
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public boolean isFontIconDark() {
        // Status bar icons are dark exactly when the action bar helper reports it is not
        // transparent.
        return !mHomeActionBarHelper.isTransparent();
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down;
    }

    @Override
    public void onScrolled(RecyclerView view, int x, int y) {
        super.onScrolled(view, x, y);
        // The helper gets scroll deltas only while item 0 is the first visible item; after that
        // the helper is no longer updated.
        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
            mHomeActionBarHelper.onScrolled(y);
        }
    }

    @Override
    public int getItemLayoutId(Context context, int position) {
        // The value 11 selects the ad layout here and AdHolder in getItemBaseHolder; both checks
        // must keep the same number for the layout and the holder to match.
        if (11 == position) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayoutId(context, position);
    }

    @Override
    public void setImmersiveStatusBar() {
        // When isShow is false the immersive status bar setup is skipped, so only a shown fragment
        // changes the status bar.
        if (!isShow) {
            return;
        }
        super.setImmersiveStatusBar();
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        if (11 == viewType) {
            return new AdHolder(view, mAdapter);

        } else {
            return super.getItemBaseHolder(view, viewType);
        }
    }

    @Override
    public BaseFragment getHeaderFragment() {
        return mHomeHeaderFragment;
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u63a8\u8350")
    @Override
    public void onItemClick(View view, int p, GameInfoAndTagBean data) {
        // the click body runs through the Umeng aspect via the closure
        try {
            // The int position is boxed with Conversions.intObject for both the join point and the
            // closure's args, which hold this, view, p, data and the join point in that order.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{view, Conversions.intObject(p), data});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, view, Conversions.intObject(p), data, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The StatisticMethod annotation is looked up by reflection on the first click and cached
            // in a static field. The getDeclaredMethod signature must match onItemClick.
            if (annotation == null) {
                annotation = HomeFragment.class
                        .getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
                        .getAnnotation(StatisticMethod.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void onItemClick_aroundBody0(HomeFragment fragment, View view, int p, GameInfoAndTagBean data, JoinPoint joinPoint) {
        // Only items whose mNativeOrMrecView is null and whose game id is above 0 reach
        // GameListFragment.onItemClick; a game id of 0, or an item with mNativeOrMrecView set,
        // makes the click do nothing.
        if (data.mNativeOrMrecView == null && data.getGame().id > 0) {
            fragment.super$onItemClick(view, p, data);
        }
    }

    /**
     * Gives the static onItemClick_aroundBody0 a way into the superclass onItemClick, which a
     * static method cannot reach with super.
     */
    private void super$onItemClick(View view, int p, GameInfoAndTagBean data) {
        super.onItemClick(view, p, data);
    }

    @Override
    public void hideFooterView() {
        // The footer is added or shown first in every case; with items it shows the
        // text_home_bottom_tip none state, and only an empty list falls through to the normal
        // hide.
        addOrShowFooterView();
        if (!mBeans.isEmpty()) {
            mFooterView.setShowNone(R.string.text_home_bottom_tip);
        } else {
            super.hideFooterView();
        }
    }

    @Override
    public void onBottomLoadingClick() {
        // While the footer shows its none state, a tap goes to mOnHomeBottomClickListener instead
        // of loading again; with no listener set, the tap is dropped.
        if (mFooterView == null || !mFooterView.isShowNone()) {
            super.onBottomLoadingClick();
        } else {
            if (mOnHomeBottomClickListener != null) {
                mOnHomeBottomClickListener.onBottomClick();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        if (mHomeHeaderFragment != null)
            mHomeHeaderFragment.show();
    }

    @Override
    public void hide() {
        super.hide();
        if (mHomeHeaderFragment != null)
            mHomeHeaderFragment.hide();
    }

    @Override
    public void showAdList(ResultBean<List<AdBean>> response) {
        // Ad images are set only for a non-empty response, but the helper is attached and the
        // header lazy-loaded on every call, empty responses included.
        if (CollectionUtils.isNotEmpty(response)) {
            mHomeHeaderFragment.setImageAdList(response.data);
        }
        mHomeActionBarHelper.attach(this, mContext, mToolBar);
        mHomeHeaderFragment.lazyLoad();
    }

    @Override
    public void showBtnList(ResultBean<List<AdBean>> response) {
        // An empty response leaves the header's button info as it was.
        if (CollectionUtils.isNotEmpty(response)) {
            mHomeHeaderFragment.setBtnInfo(response.data);
        }
    }


    public interface OnBottomClickListener {

        void onBottomClick();

    }

    public void setOnHomeBottomClickListener(OnBottomClickListener listener) {
        mOnHomeBottomClickListener = listener;
    }

    /**
     * Lets checked Throwables from the aspect leave onItemClick unchanged; its return value is
     * never used because the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
