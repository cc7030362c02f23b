/*
 * Paged GameInfoAndTagBean list view; YouMayLikeFragment calls reload when its request fails.
 */
package app.xapk.contract;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.presenter.PagedListPresenter;

public interface YouMayLikeView
      extends PagedListPresenter<GameInfoAndTagBean>
{
	
	/**
	 * 刷新数据
	 */
	void reload();
}
