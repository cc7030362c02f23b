/*
 * Builds the shared chrome around a fragment's inflated view: an optional toolbar placed above or
 * over the content, an optional status overlay for loading, empty and failure states, and a
 * pull-to-refresh layout. onViewInflated does all of this wiring once and may replace contentView
 * with the wrapper it builds. The presenter supplies the toolbar layout, its placement, the title
 * and the refresh settings, and subclasses switch parts on by overriding the small getters. The
 * status methods toggle loadingView and messageLayout and keep loadFailed in step;
 * RetryClickListener reads that flag to choose between retry and onEmptyClick.
 */
package app.fragment2;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.FitScaleImageView;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import app.crypto.ContextUtils;
import app.crypto.Dimens;
import app.paging.BasePresenter;
import app.ui.actionbar.ActionToolbar;
import app.ui.item.FragmentTitleBinding;

public abstract class BaseTitleFragment<Presenter extends BasePresenter> extends BaseFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {

    public ActionToolbar titleBar = null;
    public CustomSwipeRefreshLayout refreshLayout = null;
    /**
     * Set true only by refresh(), which shows the failure message; showMessageWithIcon clears it.
     * RetryClickListener reads it to decide what a tap on the message does.
     */
    public boolean loadFailed = false;

    public FragmentTitleBinding binding = new FragmentTitleBinding();

    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        // Zero or less means no toolbar, so the inflated view stays as it is and contentView is
        // not replaced here.
        int resLayoutId = getToolbarLayoutId();
        if (resLayoutId > 0) {
            this.titleBar = (ActionToolbar) ContextUtils.inflate(this.activity, resLayoutId);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup newContent = null;
            // Above: a vertical LinearLayout stacks the toolbar and then the content, so the
            // content starts below it. Otherwise a FrameLayout adds the toolbar last, so it draws
            // on top of the content at its wrapped height.
            if (isToolbarAboveContent()) {
                // titleBar在view上
                LinearLayout layout = new LinearLayout(this.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(this.titleBar);
                layout.addView(view, layoutParams);
                newContent = layout;
            } else {
                // titleBar覆盖在view上
                ViewGroup layout = new FrameLayout(this.activity);
                layout.addView(view, layoutParams);
                layout.addView(this.titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                newContent = layout;
            }
            int menuId = getMenuId();
            if (menuId > 0) {
                this.titleBar.inflateMenu(menuId);
            }
            // The cast requires the host to be an AppCompatActivity. Making the toolbar the
            // support action bar is what lets the next line set the title through
            // getSupportActionBar.
            AppCompatActivity compatActivity = (AppCompatActivity) this.activity;
            compatActivity.setSupportActionBar(this.titleBar);
            compatActivity.getSupportActionBar().setTitle(getTitle());
            this.titleBar.setNavigationIcon(getBackIconRes());
            this.titleBar.setNavigationOnClickListener(new BackClickListener(this));
            this.titleBar.setTitleOnClickListener(new TitleClickListener(this));
            // From here on the wrapper, not the bare inflated view, is the fragment's content
            // view.
            this.contentView = newContent;
        }
        // The overlay wraps either the whole view or, when getContentViewId is positive, the child
        // with that id, and it takes that view's place in its parent.
        if (hasStatusView()) {
            binding.inflate(layoutInflater);
            binding.messageView.setOnClickListener(new RetryClickListener(this));
            View targetView = view;
            if (getContentViewId() > 0) {
                targetView = view.findViewById(getContentViewId());
            }
            // With a parent, the overlay goes in at the target's index with the target's layout
            // params, and the target is then removed. This is the case when the toolbar wrapper
            // holds the view. With no parent, the overlay itself becomes the content view.
            ViewParent viewParent = targetView.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i).equals(targetView)) {
                        parent.addView(binding.rootLayout, i, targetView.getLayoutParams());
                        parent.removeView(targetView);
                        break;
                    }
                }
            } else {
                this.contentView = binding.rootLayout;
            }
            // The target has no parent by this point, which addView requires. Index 0 puts it
            // beneath any children the overlay already holds.
            binding.rootLayout.addView(targetView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The default id is looked up in every subclass's view. If it is missing, or the view is
        // not a SwipeRefreshLayout, refreshLayout stays null, and isRefreshing then reports false.
        int refreshView = getRefreshViewId();
        if (refreshView > 0) {
            View v = view.findViewById(refreshView);
            if (v instanceof SwipeRefreshLayout) {
                this.refreshLayout = (CustomSwipeRefreshLayout) v;
                this.refreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(R.color.color_blue));
                this.refreshLayout.setOnRefreshListener(this);
            }
        }
    }

    public boolean hasStatusView() {
        return false;
    }

    public int getRefreshViewId() {
        return R.id.layout_recycleview_pull;
    }

    public int getMenuId() {
        return 0;
    }

    public boolean isToolbarAboveContent() {
        // These delegate to the presenter, so the presenter must be set before onViewInflated
        // runs.
        return presenter.isToolbarAboveContent();
    }

    public int getToolbarLayoutId() {
        return presenter.getToolbarLayoutId();
    }

    public int getBackIconRes() {
        return R.drawable.drawable_selector_actionbar_back;
    }

    public boolean isRefreshEnabled() {
        return presenter.isRefreshEnabled();
    }

    public boolean isRefreshing() {
        if (this.refreshLayout != null) {
            return this.refreshLayout.isRefreshing();
        }
        return false;
    }

    public CharSequence getTitle() {
        return presenter.getTitle();
    }

    public int getContentViewId() {
        return 0;
    }

    public void closeActivity() {
        this.activity.finish();
    }

    /**
     * A retry is a plain reload; loadData resets the overlay unless a swipe refresh is in
     * progress.
     */
    public void retry() {
        loadData();
    }

    public void onEmptyClick(){

    }

    public int getEmptyIconRes() {
        return R.drawable.icon_loading_none;
    }

    /**
     * Moves the loading image and the message down by the action-bar height and pins them to the
     * top, for layouts where the toolbar overlays the content. Any exception is swallowed.
     */
    public void adjustPadding() {
        int actionBarSize = Dimens.actionBarSize;
        try {
            binding.loadingView.setFitScaleType(FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_TOP);
            binding.loadingView.setPaddingRelative(0, actionBarSize, 0, 0);
            binding.messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            binding.messageView.setPaddingRelative(0, actionBarSize, 0, 0);
        } catch (Exception e) {}
    }

    @Override
    public void hideLoading() {
        // Shows loadingView and hides the message block. Nothing happens unless the status overlay
        // exists.
        try {
            if (hasStatusView()) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    public void showMessage(CharSequence message) {
        showMessage(message, false);
    }

    /**
     * Uses getEmptyIconRes, so a subclass can change the icon for every plain message.
     */
    public void showMessage(CharSequence message, boolean emptyView) {
        showMessageWithIcon(message, emptyView, getEmptyIconRes());
    }

    /**
     * With emptyView true, loadingView stays shown and the message block is hidden, so the text
     * and icon are set but not visible. With false, the message is shown. Either way loadFailed is
     * cleared and the message view is made non-clickable.
     */
    public void showMessageWithIcon(CharSequence message, boolean emptyView, int emptyIcon) {
        try {
            if (hasStatusView()) {
                loadFailed = false;
                binding.messageView.setClickable(false);
                if (emptyView) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.messageLayout.setVisibility(View.GONE);
                } else {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.VISIBLE);
                }
                binding.messageView.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);

                // Null or empty text falls back to the stock no-data string.
                if (TextUtils.isEmpty(message)) {
                    binding.messageView.setText(R.string.playmods_data_none);
                } else {
                    binding.messageView.setText(message);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void refresh() {
        // Shows the failure state: a clickable message with the fail icon and text. It sets
        // loadFailed so that a tap on the message calls retry.
        try {
            if (hasStatusView()) {
                binding.loadingView.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.messageView.setClickable(true);
                binding.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_loading_fail, 0, 0);
                binding.messageView.setText(R.string.playmods_data_fail);
                loadFailed = true;
            }
        } catch (Exception e) {}
    }

    @Override
    public void loadMore() {
        // Hides both the loading view and the message, leaving the wrapped content visible.
        try {
            if (hasStatusView()) {
                binding.loadingView.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {}
    }

    @Override
    public void loadData() {
        // While the swipe layout is refreshing, the overlay is left as it is; otherwise
        // hideLoading resets it before loadPresenterData starts the load.
        if (!isRefreshing()) {
            hideLoading();
        }
        loadPresenterData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // With no menu id, the method returns before super, so the base menu handling is skipped.
        // Otherwise the menu is cleared and then filled, through the toolbar if one was built or
        // else through the given inflater.
        int menuId = getMenuId();
        if (menuId > 0) {
            menu.clear();
            if (this.titleBar != null) {
                this.titleBar.inflateMenu(menuId);
            } else {
                inflater.inflate(menuId, menu);
            }
        } else {
            return;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Outstanding presenter requests are cancelled after the base teardown has run.
        presenter.cancelRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.titleBar != null) {
            this.titleBar.onPrepare();
        }
    }

    @Override
    public void onRefresh() {
        // Pending requests are cancelled before loadData, so the reload does not run alongside an
        // earlier load.
        presenter.cancelRequests();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.titleBar != null) {
            this.titleBar.onReset();
        }
    }
}
