/*
 * Fragment base that supplies a shared toolbar menu and routes its download and search entries to
 * the application's game manager and search screens. getMenuResId depends on useCommonMenu, which
 * follows hasMenu, so a page without a menu gets 0.
 */
package app.fragment2;

import android.view.MenuItem;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.fragment2.binding.BaseBindingFragment;
import app.paging.BasePresenter;
import app.ui.item.FragmentBinding;

public abstract class MenuNewFragment<Presenter extends BasePresenter, VB extends FragmentBinding> extends BaseBindingFragment<Presenter, VB> {

	/**
	 * 是否使用共用的menu
	 */
	@Override
	public boolean useCommonMenu() {
		return hasMenu();
	}

	@Override
	public int getMenuResId() {
		if (useCommonMenu()) {
			return R.menu.menu_tag_detail;
		}
		return 0;
	}


	/**
	 * The annotation carries TopBar event values; the launch itself goes through LibApplication
	 * with the host activity.
	 */
	@StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "\u9876\u680f_\u4e0b\u8f7d")
	@Override
	public void startNewGameManagerActivity() {
		LibApplication.instance.startGameManagerActivity(activity);
	}

	@StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "\u9876\u680f_\u641c\u7d22")
	@Override
	public void startGameSearchActivity() {
		LibApplication.instance.startGameSearchActivity(activity);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Three download ids and two search ids are handled and consumed by returning true; any
		// other item falls through to the superclass.
		if (R.id.menu_down == itemId || R.id.menu_tag_detail_down == itemId || R.id.menu_tag_detail_has_top_down == itemId) {
			startNewGameManagerActivity();
			return true;
		} else if (R.id.menu_tag_detail_search == itemId || R.id.menu_tag_detail_has_top_search == itemId) {
			startGameSearchActivity();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
