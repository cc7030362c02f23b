/*
 * Shows the fragment's own items list as pages of a ViewPager2. onViewInflated builds an
 * ItemAdapter whose count, items, layouts and holders all come back to this fragment. Subclasses
 * therefore fill items and supply getItemLayoutId and createPageView. Page-change events are
 * forwarded to the overridable onPage methods, which do nothing here, and onIndexChanged lets
 * outside code move the pager.
 */
package app.fragment2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.playmods.R;

import app.bean.AdItem;
import app.presenter.PageListener;
import app.paging.PagerPresenter;
import app.ui.item.FragmentBinding;

import app.ui.item.ItemAdapter;
import app.recycler.ItemViewHolder;
import app.fragment2.binding.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPager2Fragment<Presenter extends PagerPresenter, T extends AdItem, VB extends FragmentBinding> extends BaseBindingFragment<Presenter ,VB> implements PageListener<T> {

    public ViewPager2 viewPager;
    public ItemAdapter<T> adapter;

    /**
     * The adapter reads this list on every query, so changes show once the adapter is notified.
     */
    public List<T> items = new ArrayList<>();

    /**
     * Uses List.get, so position must lie within 0 to size minus 1.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public int getItemCount2() {
        return items.size();
    }

    @Override
    public void onItemAction(View view, int actionCode, T item) {

    }

    @Override
    public void onIndexChanged(int index) {
        try {
            // The catch prints any exception instead of throwing, including a call that arrives
            // before onViewInflated has set viewPager.
            viewPager.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewPager2 getViewPager() {
        // The subclass layout must contain a ViewPager2 with this id; otherwise the cast or the
        // setup calls that follow fail.
        return (ViewPager2) findView(R.id.layout_viewpager2);
    }

    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        // The anonymous adapter holds no data of its own. Each query calls back into this
        // fragment, so overriding getItem or getItemCount2 changes what the pager shows.
        adapter = new ItemAdapter<T>() {
            @Override
            public int getItemCount() {
                return ViewPager2Fragment.this.getItemCount2();
            }

            @Override
            public T getItem(int position) {
                return ViewPager2Fragment.this.getItem(position);
            }

            @Override
            public int getItemLayoutId(Context context, int index) {
                return ViewPager2Fragment.this.getItemLayoutId(context, index);
            }

            @Override
            public ItemViewHolder createHolder(View itemView, int index) {
                return ViewPager2Fragment.this.createPageView(itemView, index);
            }
        };
        // Item actions from the holders come back to onItemAction, which ignores them unless a
        // subclass overrides it.
        adapter.setListener(this);
        adapter.setActivity(activity);
        adapter.setHandler(handler);
        viewPager = getViewPager();
        // 默认横向
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Each event is forwarded to the fragment's own method, so subclasses override those
        // methods rather than register another callback.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2Fragment.this.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPager2Fragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                ViewPager2Fragment.this.onPageSelected(position);
            }
        });
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
    }

    public abstract int getItemLayoutId(Context context, int index);
    /**
     * Receives the index the adapter passes to createHolder, under the name viewType.
     */
    public abstract ItemViewHolder createPageView(View itemView, int viewType);

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
