/*
 * Hosts a three-tab item encyclopedia (goods, foods, eggs) whose child fragments share one content
 * frame and one search box. A tab click clears the search text under the mClear guard and records
 * the type. It then calls a show method, which passes a factory to BaseFragment.addOrShowFragment
 * and stores the instance it returns. The search action sends the current text to whichever goods
 * or foods child is visible, and emptying the box fires that action. onRefresh likewise goes only
 * to the one visible, attached child.
 */
package com.dalbera.archive.tk.fragment.quadatia;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.TitleFragment;

import app.core.archive.tk.listener.CoordinateScrollListener;
import app.core.archive.tk.presenter.encyclopedias.EncyclopediasPresenter;
import common.base.core.listener.OnItemClickListener;
import app.callback.SimpleTextWatcher;

import binding.view.layout.EncyclopediasViewBinding;

public class TkQuadatiaFragment extends TitleFragment<EncyclopediasPresenter> implements OnItemClickListener<Integer> {
    
    
    /**
     * The views are bound in initView, so tabView and searchEdit can be used only after that call.
     */
    public EncyclopediasViewBinding mViewBinding = new EncyclopediasViewBinding();
    
    /**
     * There is one field per tab. Each starts null and is replaced by the instance that
     * addOrShowFragment returns when its tab is shown.
     */
    public TkQuadatiaGoodsFragment mTkQuadatiaGoodsFragment;
    public TkQuadatiaFoodsFragment mTkQuadatiaFoodsFragment;
    public TkQuadatiaEggsFragment mTkQuadatiaEggsFragment;
    
    /**
     * This is true only for the duration of the text clear in onItemClick.
     */
    public boolean mClear;
    
    /**
     * These are the tab codes that arrive as itemData in onItemClick. TYPE_GOODS is also the
     * starting value of mShowType.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_FOODS = 1;
    public static final int TYPE_EGGS = 2;
    
    public int mShowType = TYPE_GOODS;
    
    /**
     * This listener is optional. When it is set, pressing on the search box asks it to scroll to
     * the top.
     */
    public CoordinateScrollListener mOnCoordinateScrollListener;
    
    @Override
    public int getResLayoutId() {
        return R.layout.tk_quadatia_layout;
    }
    
    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        mViewBinding.bind(contentView);
        mViewBinding.tabView.setOnItemClickListener(this);
        // The keyboard action key gets the search label and the search action, so pressing it
        // reaches the editor listener below with IME_ACTION_SEARCH.
        mViewBinding.searchEdit.setImeActionLabel(
                LibApplication.instance.getResources().getString(R.string.playmods_text_search),
                EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mOnCoordinateScrollListener != null) {
                            mOnCoordinateScrollListener.scrollToTop();
                        }
                        break;
                }
                // Returning false leaves the touch unconsumed, so the edit box still takes focus
                // and places the cursor as usual.
                return false;
            }
        });
        mViewBinding.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher skips while a tab switch clears the text. The old tab is still
                // visible at that moment, so without this check it would be searched with an empty
                // keyword.
                if (mClear) {
                    return;
                }
                // An emptied search box triggers a search that resets the list
                if (TextUtils.isEmpty(s)) {
                    // Calling onEditorAction on the view dispatches to the listener set below with
                    // the search action id.
                    mViewBinding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
            }
        });
        mViewBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Goods is checked before foods. The eggs tab has no search, so if neither goods
                // nor foods is visible the text is simply not forwarded.
                if (mTkQuadatiaGoodsFragment != null && !mTkQuadatiaGoodsFragment.isHidden()) {
                    mTkQuadatiaGoodsFragment.searchKeyword(mViewBinding.searchEdit.getText().toString());
                } else
                if (mTkQuadatiaFoodsFragment != null && !mTkQuadatiaFoodsFragment.isHidden()) {
                    mTkQuadatiaFoodsFragment.searchKeyword(mViewBinding.searchEdit.getText().toString());
                }
                // The event counts as handled only for the search action. For any other action id
                // the search still runs, but false lets default handling continue.
                return EditorInfo.IME_ACTION_SEARCH == actionId;
            }
        });
    }
    
    /**
     * This is the container id into which all three child fragments are placed.
     */
    private int getContentLayoutId() {
        return R.id.layout_frame;
    }
    
    @Override
    public void loadData() {
        super.loadData();
        mViewBinding.tabView.setSelectView(0);
    }
    
    @Override
    public void onRefresh() {
        // The checks run in goods, foods, eggs order, and only the first child that is attached
        // and not hidden is refreshed. If none qualifies, nothing happens.
        if (mTkQuadatiaGoodsFragment != null && mTkQuadatiaGoodsFragment.isAdded() && !mTkQuadatiaGoodsFragment.isHidden()){
            mTkQuadatiaGoodsFragment.onRefresh();
        }else if(mTkQuadatiaFoodsFragment != null && mTkQuadatiaFoodsFragment.isAdded() && !mTkQuadatiaFoodsFragment.isHidden()){
            mTkQuadatiaFoodsFragment.onRefresh();
        }else if(mTkQuadatiaEggsFragment != null && mTkQuadatiaEggsFragment.isAdded() && !mTkQuadatiaEggsFragment.isHidden()){
            mTkQuadatiaEggsFragment.onRefresh();
        }
    }
    
    public void setOnCoordinateScrollListener(CoordinateScrollListener listener) {
        this.mOnCoordinateScrollListener = listener;
    }
    
    @Override
    public void onItemClick(View v, int pos, Integer itemData) {
        // The guard is raised only around the clear, so the watcher ignores this one change but
        // reacts to later edits.
        mClear = true;
        mViewBinding.searchEdit.getText().clear();
        mClear = false;
        // itemData is unboxed here, so a null item would throw. Any value other than 0, 1 or 2 is
        // stored but switches no tab.
        mShowType = itemData;
        if (itemData == TYPE_GOODS) {
            showGoods();
        } else if (TYPE_FOODS == itemData) {
            showFoods();
        } else if (TYPE_EGGS == itemData) {
            showEggs();
        }
    }
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u7269\u54c1\u767e\u79d1\uff08\u7269\u54c1\uff09")
    private void showGoods(){
        // The box is made visible again because showEggs may have hidden it.
        mViewBinding.searchEdit.setVisibility(View.VISIBLE);
        mViewBinding.searchEdit.setHint(R.string.playmods_tk_quadatia_tab_goods_notice);
        // The goods fragment is passed first and the other two after it. The cast result replaces
        // the field, so the next call passes the instance the helper returned.
        mTkQuadatiaGoodsFragment = (TkQuadatiaGoodsFragment) BaseFragment.addOrShowFragment(mContext,
                this, getContentLayoutId(), new GoodsFragmentFactory(this),
                mTkQuadatiaGoodsFragment, mTkQuadatiaFoodsFragment, mTkQuadatiaEggsFragment);
    }
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u7269\u54c1\u767e\u79d1\uff08\u98df\u8c31\uff09")
    private void showFoods(){
        mViewBinding.searchEdit.setVisibility(View.VISIBLE);
        mViewBinding.searchEdit.setHint(R.string.playmods_tk_quadatia_tab_foods_notice);
        // If no foods child exists yet, one is built here with the same has_title false arguments
        // the factory would give. This means the helper receives an instance rather than null.
        if (mTkQuadatiaFoodsFragment == null) {
            mTkQuadatiaFoodsFragment = new TkQuadatiaFoodsFragment();
    
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            mTkQuadatiaFoodsFragment.setArguments(bundle);
        }
        mTkQuadatiaFoodsFragment = (TkQuadatiaFoodsFragment) BaseFragment.addOrShowFragment(mContext,
                this, getContentLayoutId(), new FoodsFragmentFactory(this),
                mTkQuadatiaFoodsFragment, mTkQuadatiaGoodsFragment, mTkQuadatiaEggsFragment);
    }
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u7269\u54c1\u767e\u79d1\uff08\u5f69\u86cb\uff09")
    private void showEggs(){
        // The eggs tab has no search, so the box is hidden here. The editor listener also never
        // forwards to this child.
        mViewBinding.searchEdit.setVisibility(View.GONE);
        if (mTkQuadatiaEggsFragment == null) {
            mTkQuadatiaEggsFragment = new TkQuadatiaEggsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            mTkQuadatiaEggsFragment.setArguments(bundle);
        }
        // As with the other tabs, the eggs fragment is passed first and its two siblings after it,
        // and the returned instance replaces the field.
        mTkQuadatiaEggsFragment = (TkQuadatiaEggsFragment) BaseFragment.addOrShowFragment(mContext,
                this, getContentLayoutId(), new EggsFragmentFactory(this),
                mTkQuadatiaEggsFragment, mTkQuadatiaGoodsFragment, mTkQuadatiaFoodsFragment);
    }
    
    
    @Override
    public String getName() {
        return "TkQuadatiaFragment";
    }
    
}
