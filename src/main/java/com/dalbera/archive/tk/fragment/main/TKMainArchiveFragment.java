/*
 * Hosts three archive child screens (a user list, a top list and a new list) in one frame
 * container and switches between them from the header tab layout. Tab clicks arrive at
 * onItemClick, which maps the clicked value to a child and passes it to
 * BaseFragment.addOrShowFragment together with the other two children, keeping the returned child
 * in its field for reuse. The header user tab opens a popup of archive type choices only while the
 * user child is on screen; a chosen type goes to that child and its label to the header text.
 * mType holds the tab reapplied on loadData, and onRefresh forwards to whichever child is visible.
 */
package com.dalbera.archive.tk.fragment.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.archive.tk.fragment.archive.TkArchiveNewFragment;
import com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment;
import com.dalbera.archive.tk.fragment.user.TkArchiveUserMainFragment;
import com.dalbera.archive.tk.widget.archive.TkMainArchiveMainTabUserLayout;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.TitleFragment;

import app.common.archive.module.listener.tab.OnArchiveTabClickListener;
import app.common.archive.module.presenter.main.TkMainArchivePresenter;
import app.core.lib.listener.FragmentFactory;
import common.base.core.listener.OnItemClickListener;

import ui.view.binding.ArchiveTypeChoiceBinding;
import ui.view.binding.TkMainArchiveLayoutBinding;

public class TKMainArchiveFragment extends TitleFragment<TkMainArchivePresenter> implements OnArchiveTabClickListener {

    /**
     * Tab indices: loadData and gotoHot pass them to the header tab layout's setSelectView.
     */
    public static final int TYPE_ARCHIVE_USER = 0;
    public static final int TYPE_ARCHIVE_TOP = 1;
    public static final int TYPE_ARCHIVE_NEW = 2;

    /**
     * Starts on the user tab; gotoHot sets it to TYPE_ARCHIVE_NEW so loadData selects that tab.
     */
    public int mType = TYPE_ARCHIVE_USER;

    /**
     * Each child stays null until its tab is first clicked, then holds the fragment returned by
     * addOrShowFragment.
     */
    public TkArchiveUserMainFragment mTkArchiveUserMainFragment;
    public TkArchiveTopFragment mTkArchiveTopFragment;
    public TkArchiveNewFragment mTkArchiveNewFragment;

    public TkMainArchiveLayoutBinding mViewBinding = new TkMainArchiveLayoutBinding();
    public ArchiveTypeChoiceBinding mTypeChoiceViewBinding = new ArchiveTypeChoiceBinding();

    /**
     * Built on the first popArchiveChoice call and reused after that; onDestroy dismisses it and
     * sets it back to null.
     */
    public PopupWindow mPopupWindow;

    @Override
    public int getResLayoutId() {
        return R.layout.tk_main_archive_layout;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mViewBinding.bind(view);
        mViewBinding.header.tabLayout.setOnItemClickListener(this);
        // Only opens the popup when the user child exists, is added and is not hidden, so it does
        // nothing on the other tabs.
        mViewBinding.header.userLayout.setListener(new TkMainArchiveMainTabUserLayout.OnUserTabClickListener() {
            @Override
            public void onUserTabClick() {
                if (mTkArchiveUserMainFragment !=
                        null && mTkArchiveUserMainFragment.isAdded() && !mTkArchiveUserMainFragment.isHidden()) {
                    popArchiveChoice();
                }
            }
        });
        // The choice layout is inflated once and not attached here; it becomes the popup's content
        // and is also handed to the user child.
        mTypeChoiceViewBinding.inflate(inflater);
        mTypeChoiceViewBinding.typeChoiceLayout.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer Integer) {
                // The chosen value is forwarded to the user child and also used as a child index
                // into the choice layout to read its label. Any exception, such as a null user
                // child or a value with no matching child view, is swallowed so the popup is still
                // dismissed below.
                try {
                    mTkArchiveUserMainFragment.onItemClick(view, position, Integer);
                    TextView lable = (TextView) mTypeChoiceViewBinding.typeChoiceLayout.getChildAt(Integer.intValue());
                    mViewBinding.header.typeText.setText(lable.getText().toString());
                } catch (Exception e) {
                }
                dismissPopWindows();
            }
        });
    }

    @Override
    public String getName() {
        return "TKMainArchiveFragment";
    }

    public void gotoHot() {
        mType = TYPE_ARCHIVE_NEW;
        // The null check lets this run before the view is bound; loadData still applies mType
        // later.
        if (mViewBinding.header.tabLayout != null) {
            mViewBinding.header.tabLayout.setSelectView(TYPE_ARCHIVE_NEW);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reapplies mType, so a tab requested through gotoHot before the view existed is selected
        // here.
        mViewBinding.header.tabLayout.setSelectView(mType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopWindows();
        mPopupWindow = null;
    }

    @Override
    public void onRefresh() {
        // Checks the user, top and new children in that order and refreshes only the first that is
        // added and not hidden.
        if (mTkArchiveUserMainFragment != null && mTkArchiveUserMainFragment.isAdded() && !mTkArchiveUserMainFragment.isHidden()) {
            mTkArchiveUserMainFragment.onRefresh();
        } else if (mTkArchiveTopFragment != null && mTkArchiveTopFragment.isAdded() && !mTkArchiveTopFragment.isHidden()) {
            mTkArchiveTopFragment.onRefresh();
        } else if (mTkArchiveNewFragment != null && mTkArchiveNewFragment.isAdded() && !mTkArchiveNewFragment.isHidden()) {
            mTkArchiveNewFragment.onRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position, Integer type) {
        // Any tab change closes an open type popup first.
        dismissPopWindows();
        // Integer division pairs the incoming values: 0 or 1 picks the user child, 2 or 3 the top
        // child, 4 or 5 the new child; any other value matches no branch and nothing changes.
        Integer itemType = type / 2;
        if (itemType == 0) {
            // The factory builds the child when addOrShowFragment needs a new one; the result is
            // stored so later clicks pass the same instance back.
            mTkArchiveUserMainFragment = (TkArchiveUserMainFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    TkArchiveUserMainFragment fragment = new TkArchiveUserMainFragment();
                    // The user child receives the same choice layout that the popup shows.
                    fragment.setArchiveTypeChoiceLayout(mTypeChoiceViewBinding.typeChoiceLayout);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("has_title", false);
                    fragment.setArguments(bundle);
                    OnItemClickListener<Integer> listener = new OnItemClickListener<Integer>() {
                        @Override
                        public void onItemClick(View view, int position, Integer Integer) {
                            mViewBinding.header.tabLayout.setSelectView(position);
                        }
                    };
                    return fragment;
                }
            }, mTkArchiveUserMainFragment, mTkArchiveTopFragment, mTkArchiveNewFragment);
        } else if (1 == itemType) {
            mTkArchiveTopFragment = (TkArchiveTopFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    TkArchiveTopFragment fragment = new TkArchiveTopFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("has_title", false);
                    // The top and new children differ only in this "type" argument, "0" here and
                    // "1" for the new child.
                    bundle.putString("type", "0");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }, mTkArchiveTopFragment, mTkArchiveUserMainFragment, mTkArchiveNewFragment);
        } else if (2 == itemType) {
            mTkArchiveNewFragment = (TkArchiveNewFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    TkArchiveNewFragment fragment = new TkArchiveNewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("has_title", false);
                    bundle.putString("type", "1");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }, mTkArchiveNewFragment, mTkArchiveTopFragment, mTkArchiveUserMainFragment);
        }
    }

    private void popArchiveChoice() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mContext);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mPopupWindow.setContentView(mTypeChoiceViewBinding.typeChoiceLayout);
        // The offset uses the choice layout's minimum width: a user tab 300 px wide with a minimum
        // width of 200 gives xoff 100 and a shift of 50.
        int width = mViewBinding.header.userLayout.getWidth();
        int pw = mTypeChoiceViewBinding.typeChoiceLayout.getMinimumWidth();
        int xoff = width - pw;
        // center the popup under the user tab
        mPopupWindow.showAsDropDown(mViewBinding.header.userLayout, xoff / 2, 0);
    }

    private void dismissPopWindows() {
        // Safe to call before the popup was ever created, as tab clicks and onDestroy do.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
