/*
 * Shows a page for one app version, opened through start with the app's id, package name, version
 * name and version code packed as Intent extras. After the base view setup it makes the toolbar
 * background transparent, gives the content view a rounded white top, and wires the update button.
 * A click is not handled in place: onClick packs the listener, the view and a fresh JoinPoint into
 * a RecommendClickInvocation and hands that to ViewClickAspect's around advice, which can then run
 * onClickBody through the closure. onClickBody asks the presenter to check for an update.
 */
package app.appupdate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

import app.update.callback.UpdateCallback;

import app.detail.version.VersionDetailPage;

import app.fragment.game.BaseGameListFragment;

import app.launcher.ActivityLauncher;

import app.ui.item.RecommendUpdateBinding;

import net.playmods.R;

public class RecommendAppUpdateFragment extends BaseGameListFragment<VersionDetailPage, RecommendUpdateBinding> implements UpdateCallback {

    /**
     * Builds an Intent with title_linear set to false plus the version's identity under fixed
     * keys, then launches this fragment class with an empty title string.
     */
    public static void start(Context context, String id, String packageName, String versionName, int versionCode) {
        Class fragmentClass = RecommendAppUpdateFragment.class;
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("_id", id);
        intent.putExtra("package_name", packageName);
        intent.putExtra("version_name", versionName);
        intent.putExtra("version_code", versionCode);
        ActivityLauncher.startWithIntent(context, fragmentClass, "", intent);
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        // The base setup runs first; the lines below only restyle the toolbar and content view and
        // attach the button listener.
        super.onViewCreatedSetup(view, inflater);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        binding.content.root.setBackgroundResource(R.drawable.shape_white_top_round_13);
        binding.updateButton.setOnClickListener(new RecommendUpdateClickListener(this));
    }

    public static class RecommendUpdateClickListener implements View.OnClickListener {

        public final RecommendAppUpdateFragment fragment;

        public RecommendUpdateClickListener(RecommendAppUpdateFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Filled once by the static block when the class loads, so every click reuses the same
         * static part and it is never null by the time onClick runs.
         */
        public static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        public static void initJoinPoints() {
            Factory factory = new Factory("RecommendAppUpdateFragment.java", RecommendUpdateClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.update.RecommendAppUpdateFragment$1", "android.view.View", "v", "", "void"), 39);
        }

        // the click body, run through the click aspect
        public static final void onClickBody(RecommendUpdateClickListener clickListener, View v, JoinPoint joinPoint) {
            clickListener.fragment.presenter.checkUpdate();
        }

        @Override
        public void onClick(View v) {
            try {
                // A new JoinPoint per click records this listener as both this and target, with
                // the clicked view as the only argument.
                JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
                // The array order of listener, view and JoinPoint must match indices 0, 1 and 2,
                // which RecommendClickInvocation.run reads back.
                RecommendClickInvocation invocation = new RecommendClickInvocation(new Object[]{this, v, join});
                ViewClickAspect.getInstance().aroundViewClick(invocation.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The generic T lets any Throwable, checked or not, leave onClick unchanged and unwrapped;
         * the RuntimeException return type exists only so callers can write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.icon_toolbar_back_white2;
    }

    @Override
    public boolean isTitleBarTransparent() {
        // False keeps the title bar opaque, even though setup gives the toolbar a transparent
        // background.
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "RecommendAppUpdateFragment";
    }
}
