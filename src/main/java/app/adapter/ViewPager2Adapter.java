package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over the page list of a screen (ViewPager2TabFragment,
 * ViewPagerNewFragment). The pages are created by the caller, so createFragment hands out the same
 * instances the presenter holds.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    public List<? extends Fragment> fragments = new ArrayList<>();

    public ViewPager2Adapter(@NonNull Fragment host) {
        super(host);
    }

    /**
     * Shows the screen's own page list (pages it adds later show on notifyDataSetChanged) and
     * redraws the pager.
     */
    public void setFragments(List<? extends Fragment> pages) {
        fragments = pages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
