/*
 * Runs an archive search with two result tabs and a text field. Every edit passes the text to
 * presenter.searchKeyword, while the search itself runs through refreshSearch. That is triggered
 * by the IME search action, the submit button, a tab change, or the field becoming empty.
 * refreshSearch treats empty text as a reset: it clears the list and calls loadOrRefresh instead
 * of searching. The empty-state image and text also depend on whether the field is empty, and
 * registration with ArchiveEventDispatcher spans initData to onDestroy.
 */
package archive.tk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.callback.PositionedActionListener;
import app.callback.SimpleTextWatcher;
import core.common.lib.utils.KeyboardUtil;
import app.launcher.ActivityLauncher;
import com.dalbera.app.ui.item.SearchBinding;
import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.ArchiveAdapter;
import com.dalbera.archive.tk.presenter.ArchiveSearchPresenter;
import com.dalbera.archive.tk.view.ArchiveSearchView;
import archive.util.ArchiveEventDispatcher;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

/**
 * 搜索界面
 */
public class ArchiveSearchFragment extends ArchiveBaseFragment<ArchiveSearchPresenter, ArchiveAdapter> implements ArchiveSearchView {

    /**
     * Indexed by the clicked item's position in selectTab; each value is passed to the presenter
     * as the tab type and to setFooterText.
     */
    public static final String[] tabNames = {"0", "1"};

    public SearchBinding binding = new SearchBinding();

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.bind(view);
        binding.resultList.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                // Both branches end in selectTab(position) and differ only in their statistic
                // annotations, chosen by the data value (0 for hot).
                if (data == 0) {
                    onHotTabSelected(position);
                } else {
                    onNewTabSelected(position);
                }
            }
        });
        binding.resultList.setSelectView(0);
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is stored on every keystroke, but only clearing the field also
                // refreshes, so typing alone does not start a search.
                presenter.searchKeyword(binding.searchInput.getText().toString());
                if (TextUtils.isEmpty(s)) {
                    refreshSearch();
                }
            }
        });

        binding.searchInput.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search), EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    refreshSearch();
                }
                // Returns true only for the search action, so other IME actions keep their default
                // handling.
                return EditorInfo.IME_ACTION_SEARCH == actionId;
            }
        });

        binding.submitButton.setOnClickListener(new ArchiveSearchSubmitListener(this));
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void refreshSearch() {
        // With an empty field, the data is cleared and the adapter notified so stale results are
        // gone before loadOrRefresh runs.
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            data.clear();
            adapter.notifyDataSetChanged();
            loadOrRefresh();
        } else {
            // With text present, the keyboard is hidden before the inherited search refresh runs.
            KeyboardUtil.getInstance().hide(activity);
            super.refreshSearch();
        }
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（热门存档）")
    private void onHotTabSelected(final int index) {
        selectTab(index);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（最新存档）")
    private void onNewTabSelected(final int index) {
        selectTab(index);
    }

    private void selectTab(int index) {
        // index must be 0 or 1. For example, position 1 sets tab type "1", updates the footer and
        // reruns refreshSearch with the current text.
        String tab = tabNames[index];
        presenter.setTabType(tab);
        setFooterText(tab);
        refreshSearch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_archive_search_layout;
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveEventDispatcher.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveEventDispatcher.getInstance().unregister(this);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（点击下载）")
    @Override
    public void onDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        downloadArchive(context, bean);
    }

    @Override
    public int getEmptyImageRes() {
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            return R.drawable.icon_tk_search_hint;
        }
        // 0 is returned in place of a drawable id once the field has text.
        return 0;
    }

    @Override
    public String getEmptyText() {
        // An empty field shows the initial search prompt; otherwise the no-results message is
        // shown.
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_init);
        }
        return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_none);
    }

    @Override
    public String getPageName() {
        return "TkArchiveSearchFragment";
    }

    public static void openSearch(Context context) {
        // Starts this fragment through ActivityLauncher, with the search-archive string as the
        // third argument.
        ActivityLauncher.start(context, ArchiveSearchFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_text_search_archive));
    }
}
