/*
 * Holds the OBB install inputs read from the start Bundle, and hands the file, icon and name to
 * XApkInstaller.updateMeta together with the view once started. An empty file_path finishes the
 * activity in onCreate. Otherwise the playmods_data string is parsed as JSON into an ItemInfo
 * exposed by getGameInfo.
 */
package app.xapk.installer;

import android.os.Bundle;
import android.text.TextUtils;

import app.model.notice.ItemInfo;
import app.json.JsonParser;
import app.paging.BasePresenter;
import app.xapk.contract.ObbView;
import app.apk.obb.XApkInstaller;

import java.io.File;

/**
 * obb安装处理
 */
public class ObbInstallPresenter
      extends BasePresenter<ObbView>
{
	
	public File file;
	
	public String icon, appName;
	
	public ItemInfo gameInfo;
	
	public ItemInfo getGameInfo ( )
	{
		return gameInfo;
	}
	
	@Override
	public void onStart ( )
	{
		super . onStart ( );
		// file is set only when onCreate found a non-empty path.
		XApkInstaller . updateMeta ( file , icon , appName , view );
	}
	
	@Override
	public void onCreate ( final Bundle savedInstanceState )
	{
		super . onCreate ( savedInstanceState );
		String path = savedInstanceState . getString ( "file_path" );
		// Returning early also leaves gameInfo, icon and appName null.
		if ( TextUtils . isEmpty ( path ) )
		{
			activity . finish ( );
			return;
		}
		String data = savedInstanceState . getString ( "playmods_data" );
		gameInfo = JsonParser . getInstance ( ) . fromJson ( data , ItemInfo . class );
		icon = savedInstanceState . getString ( "icon" );
		appName = savedInstanceState . getString ( "app_name" );
		file = new File ( path );
	}
}
