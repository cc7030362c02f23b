/*
 * Shows a searchable list of app choice items and tracks which of them the user has selected,
 * either one at a time or up to a set number. Typing in the input shows or hides the clear button,
 * shows loading and restarts a one-second wait; searchRunnable then passes the text to the
 * displayable as its key. Items arrive through addItems, appendItems and insertItemAtTop on the UI
 * thread, and addItems only buffers into dataList while the content view is missing. Selection is
 * kept in three places that updateSelection keeps in step: each bean's isSelect flag, selectedBean
 * and selectedItems keyed by package name. Text input stays disabled until the first page is
 * delivered through requestPage.
 */
package app.fragment3;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import com.dalbera.lib.adapter.settings.LocalAppItemHolder;
import app.bean.ResultBean;
import app.callback.SimpleTextWatcher;
import app.callback.display.TextDisplayable;
import app.crypto.EventTracker;
import app.crypto.HandlerUtils;
import app.fragment2.BaseListFragment;
import app.paging.choice.AppChoicePresenter;
import app.presenter.choice.ChoicePresenter;
import app.recycler.ItemViewHolder;

import ui.binding.item.AppListBinding;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述:应用选择列表
 */
public class AppChoiceListFragment extends
    BaseListFragment<AppChoicePresenter, AppChoiceItemBean, AppListBinding> implements ChoicePresenter {

    /**
     * 可选数量,1 为单选
     */
    public int selectMode = 1;

    /**
     * 当前选中的应用
     */
    public AppChoiceItemBean selectedBean;

    /**
     * 选中的app列表
     */
    public final ConcurrentHashMap<String, AppChoiceItemBean> selectedItems = new ConcurrentHashMap<>();

    /**
     * Supplies the title, summary and search key; getEmptyMessage only calls getTitle and
     * getSummary when it is set, and getKey and setKey do nothing useful without it.
     */
    public TextDisplayable displayable;

    /**
     * Posted one second after each text change, with any pending post removed first, so only the
     * text present one second after the last edit reaches setKey.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            AppChoiceListFragment.this.setKey(binding.input.getText().toString());
        }
    };

    /**
     * 供清除按钮的点击监听读取绑定
     */
    public static AppListBinding bindingOf(AppChoiceListFragment fragment) {
        // Lets ClearInputClickListener, a separate class, reach this fragment's binding so it can
        // clear the input.
        return fragment.binding;
    }

    /**
     * 更改选中状态并刷新对应条目
     */
    private void setItemSelected(AppChoiceItemBean bean, boolean isSelect) {
        bean.isSelect = isSelect;
        // If no holder is mapped for this bean, only the flag and the selection state change and
        // nothing is redrawn.
        ItemViewHolder holder = holderMap.get(bean.getHolderMapKey());
        if (holder != null) {
            holder.refreshView();
        }
        updateSelection(bean, isSelect);
    }

    @Override
    public CharSequence getEmptyMessage() {
        if (displayable != null) {
            // An empty input shows the title as the empty message; any typed text shows the
            // summary instead.
            if (TextUtils.isEmpty(binding.input.getText())) {
                return getTitle();
            } else {
                return getSummary();
            }
        } else {
            return super.getEmptyMessage();
        }
    }

    /**
     * 添加列表数据,已选中的应用加入选中列表
     */
    public void addItems(final List<AppChoiceItemBean> items, final AppChoiceItemBean selected) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The preselected bean is marked and recorded before the page is delivered, so it
                // shows as checked and already counts toward selectMode.
                if (selected != null) {
                    selected.isSelect = true;
                    updateSelection(selected, true);
                }
                // Once the view exists the items go through requestPage in append mode, which also
                // turns text input back on; before that they are only stored.
                if (contentView != null) {
                    requestPage(new ResultBean.PageResultBuilder<AppChoiceItemBean>().setItems(items).build(),true);
                } else {
                    dataList.addAll(items);
                }
            }
        });
    }

    @Override
    public void onPauseView() {
        updateEmptyState();
    }

    @Override
    public CharSequence getTitle() {
        return displayable.getTitle();
    }

    /**
     * 添加应用到首位
     */
    public void insertItemAtTop(final AppChoiceItemBean item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a content view the item is dropped, not buffered as addItems does.
                if (contentView != null) {
                    dataList.add(0, item);
                    adapter.notifyItemInserted(0);
                    updateEmptyState();
                }
            }
        });
    }

    @Override
    public String getKey() {
        return displayable != null ? displayable.getKey() : "";
    }

    public void appendItems(List<AppChoiceItemBean> items) {
        addItems(items, null);
    }

    @Override
    public void setKey(String key) {
        if (displayable != null) {
            displayable.setKey(key);
        }
    }

    @Override
    public CharSequence getSummary() {
        return displayable.getSummary();
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<AppChoiceItemBean>> result, boolean isAppend) {
        super.requestPage(result, isAppend);
        // Restores the text input that onViewCreatedSetup switched off with input type 0; this
        // runs again for every page delivered.
        binding.input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void removeItem(AppChoiceItemBean bean) {
        if (dataList.isEmpty()) {
            return;
        }
        // Matches with equals and removes only the first match, notifying the adapter at that
        // exact index and clearing its selection; when nothing matches, the list and selection
        // stay unchanged.
        for (int index = 0; index < dataList.size(); index++) {
            AppChoiceItemBean localBean = dataList.get(index);
            if (localBean.equals(bean)) {
                dataList.remove(index);
                adapter.notifyItemRemoved(index);
                updateEmptyState();
                updateSelection(bean,false);
                return;
            }
        }
    }

    public ConcurrentHashMap<String, AppChoiceItemBean> getSelectedItems() {
        // Returns the field itself, so callers see later selection changes and can modify it.
        return selectedItems;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new LocalAppItemHolder(view, adapter);
    }

    @Override
    public void onItemClick(View itemView, int position, AppChoiceItemBean bean) {
        // Tapping a selected item deselects it in any mode.
        if (bean.isSelect) {
            setItemSelected(bean, false);
        } else {
            // Limit for multi-select: with selectMode 3 and three entries already selected, the
            // tap only shows a toast of the key; with two selected it selects a third.
            if (selectMode != 1 && selectMode == selectedItems.size()) {
                EventTracker.getInstance().showToast(this.getKey());
            } else {
                // In single mode the previous choice is unchecked first, so at most one bean stays
                // selected.
                if (selectMode == 1 && selectedBean != null) {
                    setItemSelected(selectedBean, false);
                }
                setItemSelected(bean, true);
            }
        }
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_app_list_item;
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        binding.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
                // Loading shows at once, while the search itself waits for searchRunnable.
                showLoading();
                // Removing before posting keeps only one search pending, so typing "abc" quickly
                // leads to one setKey("abc") call.
                HandlerUtils.removeCallbacks(handler,searchRunnable);
                HandlerUtils.postDelayed(handler,searchRunnable,1000L);
            }
        });
        //清除搜索
        binding.clearButton.setOnClickListener(new ClearInputClickListener(this));
        //禁止输入,加载完成后恢复
        binding.input.setInputType(0);
        // Rows are drawn with no divider.
        recyclerView.setDividerHeight(0.0F);
        recyclerView.setHorizontalDrawable(null);
    }

    public void updateSelection(AppChoiceItemBean bean, boolean checked) {
        if (checked) {
            // selectedBean always tracks the most recently checked bean, in multi mode too; two
            // beans with the same packageName share one map entry.
            selectedBean = bean;
            selectedItems.put(bean.packageName, bean);
        } else {
            // selectedBean is cleared only when it is the bean being unchecked, so unchecking
            // another item in multi mode keeps it.
            if (bean.equals(selectedBean)) {
                selectedBean = null;
            }
            selectedItems.remove(bean.packageName);
        }
    }

    public void setSelectMode(int mode) {
        // 1 means single choice; any other value is the most items onItemClick lets be selected at
        // once.
        selectMode = mode;
    }

    public void setDisplayable(TextDisplayable displayable) {
        this.displayable = displayable;
    }

    @Override
    public String getFragmentName() {
        return "AppChoiceListFragment";
    }
}
