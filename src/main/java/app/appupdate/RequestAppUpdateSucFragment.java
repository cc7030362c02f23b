/*
 * Shows the page after an update request: a horizontal list of recommended games, an ad entry and
 * a container that holds ad views. onViewCreatedSetup wires the ad entry click, styles the list,
 * and then calls j5. j5 builds a JoinPoint, wraps it in a RequestAdInvocation and hands it to
 * AdActionAspect together with the method's AdAction annotation, which asks for an interstitial
 * with the update_request config. Clicks on the ad entry take a similar around path, through
 * ViewClickAspect and RequestClickInvocation to onClickBody, which opens the configured update ad
 * bean. showItem and removeItem add ad views to adContainer and remove them.
 */
package app.appupdate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.android.bean.ad.AdBean;

import com.dalbera.lib.annotation.AdAction;

import app.ad.AdConfigType;

import app.ad.AdType;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.aspect.AdActionAspect;

import app.aspect.ViewClickAspect;

import app.bean.AdItem;

import app.update.callback.RequestUpdateCallback;

import app.crypto.Dimens;

import com.dalbera.base.data.config.AppConfigProvider;

import app.detail.version.RecommendGamesPage;

import app.fragment2.BaseListFragment;

import app.launcher.ActivityLauncher;

import app.navigate.DetailNavigator;

import app.recycler.ItemViewHolder;

import app.ui.item.RequestUpdateBinding;

import com.dalbera.android.adapter.viewholder.AdViewHolder;

import java.lang.annotation.Annotation;

import net.playmods.R;

public class RequestAppUpdateSucFragment extends BaseListFragment<RecommendGamesPage, GameInfoAndTagBean, RequestUpdateBinding> implements RequestUpdateCallback {

    /**
     * No extras are added; the page title is read from the string resource through the given
     * context at launch time.
     */
    public static void start(Context context) {
        Class targetClass = RequestAppUpdateSucFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startWithIntent(context, targetClass, context.getResources().getString(R.string.playmods_200_request_update), intent);
    }

    public static class RequestUpdateClickListener implements View.OnClickListener {

        /**
         * Assigned by the static block when the class loads, before any listener instance can
         * receive a click.
         */
        public static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        public final RequestAppUpdateSucFragment fragment;

        public RequestUpdateClickListener(RequestAppUpdateSucFragment fragment) {
            this.fragment = fragment;
        }

        public static void initJoinPoints() {
            Factory factory = new Factory("RequestAppUpdateSucFragment.java", RequestUpdateClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.update.RequestAppUpdateSucFragment$1", "android.view.View", "v", "", "void"), 50);
        }

        // the click body, run through the click aspect
        public static final void onClickBody(RequestUpdateClickListener clickListener, View v, JoinPoint joinPoint) {
            // The ad bean is fetched from AppConfigProvider on each click rather than stored at
            // setup, and it is paired with the owning fragment's activity.
            AdBean.checkAndGoto(clickListener.fragment.activity, AppConfigProvider.getUpdateAdBean());
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
                // The array order of listener, view and JoinPoint must match indices 0, 1 and 2,
                // which RequestClickInvocation.run reads back.
                RequestClickInvocation invocation = new RequestClickInvocation(new Object[]{this, v, join});
                ViewClickAspect.getInstance().aroundViewClick(invocation.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The generic T lets any Throwable from the aspect leave onClick without being wrapped;
         * the return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Orientation 0 is LinearLayoutManager's horizontal mode, and reverse layout is off, so
        // the games scroll sideways from the start edge.
        return new LinearLayoutManager(activity, 0, false);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        super.onItemClick(view, position, gameInfoAndTagBean);
        // The detail page is opened by the game's numeric id turned into a string, so getGame()
        // must return a game for every item in this list.
        DetailNavigator.openDetailById(activity, String.valueOf(gameInfoAndTagBean.getGame().id));
    }

    @Override
    public void onLoadFailed() {
        // On failure it still calls loadMore, and it hides both the ad entry and the
        // recommendation header so neither stays on screen above an empty list.
        loadMore();
        binding.adEntry.setVisibility(View.GONE);
        binding.recommendHeader.root.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "RequestAppUpdateSucFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewTypes) {
        return R.layout.fragment_request_app_update_suc_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewTypes) {
        // Every row gets an AdViewHolder whatever the viewTypes value, which matches the single
        // layout returned above.
        return new AdViewHolder(view, adapter);
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        this.binding.adEntry.setOnClickListener(new RequestUpdateClickListener(this));
        // Padding is set absolutely and then relatively; because setPaddingRelative runs last, the
        // item spacing lands on the start edge, which is the right side in right-to-left layouts.
        recyclerView.setPadding(Dimens.itemSpacing, 0, 0, 0);
        recyclerView.setPaddingRelative(Dimens.itemSpacing, 0, 0, 0);
        recyclerView.setDividerHeight(0.0F);
        // A zero divider height and a divider width of one item spacing give plain horizontal gaps
        // between items, with no drawable.
        recyclerView.setDividerWidthPx(Dimens.itemSpacing);
        recyclerView.setHorizontalDrawable(null);
        recyclerView.setVerticalDrawable(null);
        // The ad flow starts at the very end of setup, after the click listener and list styling
        // are in place, once per view creation.
        this.j5();
    }

    @Override
    public void showItem(AdItem item, int position) {
        // Adds the item's native or MREC view to adContainer; removeItem below takes the same view
        // back out.
        this.binding.adContainer.addView(item.mNativeOrMrecView);
    }

    @Override
    public void removeItem(AdItem item) {
        this.binding.adContainer.removeView(item.mNativeOrMrecView);
    }

    public static JoinPoint.StaticPart joinPoint;
    /**
     * Filled lazily by the first j5 call and then shared by all later calls and instances.
     */
    public static Annotation adAnnotation;
    static{
        Factory factory = new Factory("RequestAppUpdateSucFragment.java", RequestAppUpdateSucFragment.class);
        // The static part is made when the class initializes, so j5 always finds it set.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.game.update.RequestAppUpdateSucFragment", "", "", "", "void"), 80);
    }

    public static final void showAdBody(RequestAppUpdateSucFragment fragment, JoinPoint joinPoint){

    }

    // shows the ad; the method name is looked up reflectively for its annotation
    @AdAction(adType = AdType.INTERSTITIAL, configType = AdConfigType.update_request)
    public void j5(){
        try {
            // Each call makes a new JoinPoint with this fragment as both this and target; the
            // state array order (fragment, JoinPoint) must match RequestAdInvocation.run.
            JoinPoint join = Factory.makeJP(joinPoint ,this, this);
            RequestAdInvocation invocation = new RequestAdInvocation(new Object[]{this, join});
            ProceedingJoinPoint pjp = invocation.linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection only on the first call; if j5 were renamed
            // without updating the string, getDeclaredMethod would throw NoSuchMethodException,
            // which rethrow passes on.
            if(adAnnotation == null){
                adAnnotation = RequestAppUpdateSucFragment.class.getDeclaredMethod("j5").getAnnotation(AdAction.class);
            }
            AdActionAspect.getInstance().aroundAdAction(pjp, (AdAction) adAnnotation);
        } catch (Throwable e) {
            throw rethrow(e);
        }

    }

    /**
     * The generic T lets any Throwable, checked or not, leave j5 without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
