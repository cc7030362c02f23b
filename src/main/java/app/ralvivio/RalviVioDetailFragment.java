/*
 * Shows a topic detail page. start passes the item's id as an extra and uses its title as the page
 * title. Setup attaches a ToolbarScrollHelper to the toolbar and adds a header list view holding a
 * cover image and a description, which showCompilation fills in. While the first list row is
 * visible, each scroll delta goes to the helper, which fades the toolbar in. isTitleBarTransparent
 * reports transparent until the helper marks the title selected. The collect and share menu items
 * are forwarded to TopicDetailPresenter, and setFollowed mirrors the collect state back onto the
 * toolbar.
 */
package app.ralvivio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.crypto.ImageLoader;

import app.topic.ui.TopicDetailCallback;

import app.fragment.game.BaseGameListFragment;

import app.launcher.ActivityLauncher;

import app.topic.TopicDetailPresenter;

import app.ui.item.FragmentTopicListBinding;

import app.ui.item.TopicHeaderBinding;

import net.playmods.R;

public class RalviVioDetailFragment extends BaseGameListFragment<TopicDetailPresenter, FragmentTopicListBinding> implements TopicDetailCallback {

    public static void start(Context context, CompilationsItem topicItem) {
        Class targetClass = RalviVioDetailFragment.class;
        Intent intent = new Intent();
        intent.putExtra("_id", topicItem.id);
        intent.putExtra("title_linear", false);
        ActivityLauncher.startWithIntent(context, targetClass, topicItem.title, intent);
    }

    public TopicHeaderBinding header = new TopicHeaderBinding();

    public ToolbarScrollHelper toolbarHelper = new ToolbarScrollHelper();

    @Override
    public void showCompilation(CompilationsItem deatil) {
        // Writes into the header's views, so it relies on header.inflate from onViewCreatedSetup
        // having run first.
        new ImageLoader.ImageLoaderBuilder().setContext(activity).setUrl(deatil.imageUrl).setImageView(header.coverView).build();
        header.descView.setText(deatil.desc);
    }

    @Override
    public void onScrolledPosition(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolledPosition(recyclerView, dx, dy);
        // Deltas reach the helper only while position 0 is the first visible row; after that its
        // offset stays at the last value it recorded.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            this.toolbarHelper.onScroll(dy);
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_game_topic_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.menu_collect == id) {
            // Sends the collect item's current checked state to the presenter and returns true, so
            // the base class does not also handle the event.
            presenter.collect(toolbar.isMenuItemChecked(id));
            return true;
        } else if (R.id.menu_share == id) {
            presenter.shareTopic();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFollowed(boolean checked) {
        toolbar.setMenuItemChecked(R.id.menu_collect, checked);
    }

    @Override
    public String getPageName() {
        return "RalviVioDetailFragment";
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        // Attached before the list can scroll. Because attach ignores repeats, a reload keeps the
        // current scroll styling.
        this.toolbarHelper.attach(activity, toolbar);
        // The header must be inflated before header.root is added to the list and before
        // showCompilation touches its views.
        header.inflate(inflater);
        recyclerView.addHeaderView(header.root);
    }

    @Override
    public boolean isTitleBarTransparent() {
        // Reports transparent while the helper has not selected the title, which follows the
        // toolbar reaching full opacity.
        return !this.toolbarHelper.isTitleSelected();
    }
}
