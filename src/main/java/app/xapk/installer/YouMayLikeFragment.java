/*
 * Presenter that loads one page of the games-you-may-likes list and forwards it to the shared
 * paging callback. onStart clears the data and requests page 1 every time, so each start reloads
 * from the top. A failure, or a result that DataUtils rejects, asks the view to reload instead.
 */
package app.xapk.installer;

import android.os.Bundle;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ad.AdType;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.config.AppConfigProvider;
import app.paging.DataUtils;
import app.paging.PagedPresenter;
import app.xapk.contract.YouMayLikeView;

/**
 * 你可能喜欢的资源
 */
public class YouMayLikeFragment
      extends PagedPresenter<YouMayLikeView,GameInfoAndTagBean>
{
	
	public String packageName;
	
	@Override
	public AdType getAdType ( )
	{
		return AdType . GAME_DOWN;
	}
	
	@Override
	public void onStart ( )
	{
		// Clearing first keeps items from an earlier start from mixing with the new page.
		resetData ( );
		final AppConfigProvider appConfigProvider = new AppConfigProvider ( );
		appConfigProvider . setApiName ( "games-you-may-likes" );
		appConfigProvider . setPage ( 1 );
		sendRequest ( appConfigProvider , new RequestCallback<ArrayDataBean<GameInfoAndTagBean >>( )
		{
			@Override
			public void onFailure ( ResultBean<ArrayDataBean<GameInfoAndTagBean >> b )
			{
				view . reload ( );
			}
			@Override
			public void onSuccess ( ResultBean<ArrayDataBean<GameInfoAndTagBean >> b )
			{
				// Only a result that DataUtils.isValid accepts reaches pageCallback.
				if ( DataUtils . isValid ( b ) )
				{
					pageCallback . onSuccess ( b );
				} else
				{
					view . reload ( );
				}
			}
		} );
	}
	
	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super . onCreate ( savedInstanceState );
		packageName = savedInstanceState . getString ( "package_name" );
	}
	
	public String getPackageName ( )
	{
		return packageName;
	}
}
