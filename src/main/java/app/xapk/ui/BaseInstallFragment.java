/*
 * Base fragment for screens bound to InstallInfoBinding that gives subclasses a throttled way to
 * set the installInfoText line, posting each change to the UI thread.
 */
package app.xapk.ui;

import app.fragment2.binding.BaseBindingFragment;
import app.crypto.Logger;
import app.paging.BasePresenter;
import app.ui.item.InstallInfoBinding;

public abstract class BaseInstallFragment<Presenter extends BasePresenter>
      extends BaseBindingFragment<Presenter, InstallInfoBinding>
{
	
	public static final String TAG = BaseInstallFragment . class . getSimpleName ( );
	
	public static String getLogTag ( )
	{
		return TAG;
	}
	
	public long lastUpdate;
	
	// updates the info text at most once every 40 ms
	public void setInstallInfo ( String text )
	{
		// Calls inside the 40 ms window are dropped rather than queued, so the last text may never
		// appear. For example, calls at 1000, 1030 and 1041 ms show only the first and third.
		if ( System . currentTimeMillis ( ) - lastUpdate > 40 )
		{
			lastUpdate = System . currentTimeMillis ( );
			runOnUiThread ( new Runnable ( )
			{
				@Override
				public void run ( )
				{
					Logger . log ( getLogTag ( ) , "setInstallInfo" , text );
					binding . installInfoText . setText ( text );
				}
			} );
		}
	}
	
}
