/*
 * Full-screen picture pager. onCreate fills pagerAdapter with the host activity, the presenter's
 * pictures and its flag, and onViewInflated attaches the adapter to the view pager on a black
 * background. loadPresenterData refreshes the adapter and jumps to the presenter's picture index.
 * onPause finishes the activity, so leaving the screen in any way closes the viewer.
 */
package app.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.fragment2.binding.BaseBindingFragment;
import app.picture.PictureViewPagerAdapter;
import app.tools.PictureViewerFragment;
import app.ui.item.PictureViewBinding;
import app.view.settings.PictureBrowseView;

import net.playmods.R;

public class PictureViewFragment extends BaseBindingFragment<PictureViewerFragment, PictureViewBinding> implements PictureBrowseView {
    public PictureViewPagerAdapter pagerAdapter = new PictureViewPagerAdapter();

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Notifies first so the pager knows the current page count before the index is set.
        this.pagerAdapter.notifyDataSetChanged();
        ((PictureViewBinding) this.binding).viewPager.setCurrentItem(((PictureViewerFragment) this.presenter).getPictureIndex());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.pagerAdapter.setActivity(this.activity);
        this.pagerAdapter.setItems(((PictureViewerFragment) this.presenter).getPictures());
        // Whether pages are enabled follows the presenter's flag.
        this.pagerAdapter.setEnabled(((PictureViewerFragment) this.presenter).isFlagged());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on every pause means the viewer never resumes after going to the background.
        this.activity.finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public int getToolbarLayoutId() {
        // 0 means no toolbar, keeping the pager full screen.
        return 0;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onViewInflated(View view, LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
        ((PictureViewBinding) this.binding).viewPager.setBackgroundResource(R.color.color_black);
        ((PictureViewBinding) this.binding).viewPager.setAdapter(this.pagerAdapter);
        ((PictureViewBinding) this.binding).viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
    }

    @Override
    public String getPageName() {
        return "PictureViewFragment";
    }
}
