/*
 * Shows the newest archives with a horizontal tab bar whose positions map to type filters in
 * tabNames, plus a button that opens the search screen. A tab click scrolls the bar, passes the
 * new type to the presenter, and resets the list on every selection except the first. initData
 * makes that first selection by choosing tab 0 after registering with ArchiveEventDispatcher, and
 * onDestroy unregisters. The action overrides add statistic annotations around the base behaviour.
 */
package archive.tk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.callback.PositionedActionListener;
import com.dalbera.app.ui.item.TabBinding;
import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.ArchiveAdapter;
import com.dalbera.archive.tk.presenter.ArchiveNewPresenter;
import com.dalbera.archive.tk.view.ArchiveNewView;
import archive.util.ArchiveEventDispatcher;
import com.dalbera.lib.annotation.StatisticMethod;

/**
 * 最新存档
 */
public class ArchiveNewFragment extends ArchiveBaseFragment<ArchiveNewPresenter, ArchiveAdapter> implements ArchiveNewView {

    /**
     * Indexed directly by the tab's data value, so there must be an entry for every tab; for
     * example, data 2 selects "human".
     */
    public static String[] tabNames = {"", "both", "human", "building"};

    public TabBinding viewBinding = new TabBinding();
    /**
     * -1 means no tab has been chosen yet, which lets the first selection skip resetList.
     */
    public int selectedTab = -1;

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        viewBinding.bind(view);
        viewBinding.views.tabBar.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                // Any failure, such as a data value beyond the last tabNames index, is printed,
                // and the click is otherwise dropped.
                try {
                    int x = 0;
                    // Tab 0 scrolls to the start, and tab n scrolls to the left edge of container
                    // child n-1; for example, data 3 uses child 2. A missing child also leaves x
                    // at 0.
                    if (data != 0) {
                        // 修改滚动位置
                        View tabView = viewBinding.views.tabContainer.getChildAt(data - 1);
                        if (tabView != null) {
                            x = tabView.getLeft();
                        }
                    }
                    viewBinding.views.scrollView.scrollTo(x, 0);
                    // 切换数据类型
                    String tabType = tabNames[data];
                    presenter.switchTab(tabType);
                    // 修改当前选项
                    if (selectedTab != -1) {
                        resetList();
                    }
                    selectedTab = data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewBinding.views.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArchiveSearchFragment.openSearch(activity);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_archive_top_layout;
    }

    @Override
    public String getPageName() {
        return "TkArchiveNewFragment";
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveEventDispatcher.getInstance().register(this);
        viewBinding.views.tabBar.setSelectView(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveEventDispatcher.getInstance().unregister(this);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击下载）")
    @Override
    public void onDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        downloadArchive(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击使用）")
    @Override
    public void onUse(Context context, final ArchiveBean bean) {
        useArchive(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（进入游戏）")
    @Override
    public void startGame() {
        launchGame();
    }
}
