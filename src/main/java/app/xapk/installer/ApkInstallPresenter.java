/*
 * Installs an APK through the platform PackageInstaller, using values read from the start Bundle.
 * onStart checks the per-app install permission; if it is missing, the settings page opens and
 * onActivityResult checks again. startSession creates and opens a full-install session, then
 * runInstall streams data into it on a BackgroundExecutor thread. It writes the listed entries of
 * a zip archive when playmodsData is non-empty, and the whole file otherwise. After commit, the
 * registered session callback opens InstallSuccessFragment on success and closes the view either
 * way; any earlier failure also closes the view.
 */
package app.xapk.installer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.brocast.SplitsInstallerReceiver;

import app.callback.NullStreamProvider;
import app.crypto.FileUtils;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.crypto.StreamUtil;
import app.paging.BasePresenter;
import app.xapk.contract.ApkInstallView;
import app.xapk.ui.InstallSuccessFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

/**
 * 安装Apk文件
 */
public class ApkInstallPresenter
      extends BasePresenter<ApkInstallView>
{
	
	/**
	 * Log tag that the session callback passes to Logger through getTag.
	 */
	public static final String TAG = "b";
	
	public static String getTag ( )
	{
		return TAG;
	}
	
	/**
	 * Filled from the Bundle in onCreate; filePath is a plain APK, or an archive whose entry names
	 * are listed in playmodsData when that array is non-empty.
	 */
	public String   icon       , appName ,    packageName , filePath;
	public String[] playmodsData;
	
	/**
	 * Passed on unchanged to createResultSender at commit.
	 */
	public boolean flag;
	
	public String getPackageName ( )
	{
		return packageName;
	}
	
	public String getIcon ( )
	{
		return icon;
	}
	
	public String getTitle ( )
	{
		// TextUtils.isEmpty treats both null and "" as empty, so a missing app_name falls back to
		// showing the file path.
		if ( TextUtils . isEmpty ( appName ) )
		{
			return filePath;
		}
		return appName;
	}
	
	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super . onCreate ( savedInstanceState );
		// The Bundle must be non-null here; absent keys leave the strings null and flag false.
		icon = savedInstanceState . getString ( "icon" );
		appName = savedInstanceState . getString ( "app_name" );
		packageName = savedInstanceState . getString ( "package_name" );
		filePath = savedInstanceState . getString ( "file_path" );
		playmodsData = savedInstanceState . getStringArray ( "playmods_data" );
		flag = savedInstanceState . getBoolean ( "flag" );
	}
	
	public static final int REQUEST_CODE_UNKNOWN_SOURCES = 102;
	
	private boolean canInstallPackages ( )
	{
		// Before API 26 there is no per-app install permission to check, so the method reports
		// true.
		if ( Build . VERSION . SDK_INT >= Build . VERSION_CODES . O )
		{
			return activity . getPackageManager ( ) . canRequestPackageInstalls ( );
		}
		return true;
	}
	
	public void openUnknownSourcesSettings ( Activity activity )
	{
		// Opens the system page for this app's unknown-sources permission. The return arrives with
		// request code 102; the page runs in this task, since a result is not delivered across
		// documents.
		Intent intent = new Intent (
		      Settings . ACTION_MANAGE_UNKNOWN_APP_SOURCES , Uri . parse ( "package:" + activity . getPackageName ( ) )
		);
		try
		{
			activity . startActivityForResult ( intent , REQUEST_CODE_UNKNOWN_SOURCES );
		} catch ( Throwable e )
		{
			e . printStackTrace ( );
		}
	}
	
	public PackageInstaller                 installer;
	/**
	 * Only onFinished acts; the other overrides only log.
	 */
	public PackageInstaller . SessionCallback sessionCallback = new PackageInstaller . SessionCallback ( )
	{
		@Override
		public void onCreated ( int sessionId )
		{
			Logger . log ( getTag ( ) , "onCreated" , sessionId );
		}
		@Override
		public void onBadgingChanged ( int sessionId )
		{
			Logger . log ( getTag ( ) , "onBadgingChanged" , sessionId );
		}
		@Override
		public void onActiveChanged ( int sessionId , boolean active )
		{
			Logger . log ( getTag ( ) , "onActiveChanged" , sessionId , active );
		}
		@Override
		public void onProgressChanged ( int sessionId , float progress )
		{
			Logger . log ( getTag ( ) , "onProgressChanged" , sessionId );
		}
		@Override
		public void onFinished ( int sessionId , boolean success )
		{
			// The callback is unregistered before the view closes, and the view closes whether the
			// install succeeded or not.
			if ( installer != null )
			{
				installer . unregisterSessionCallback ( sessionCallback );
			}
			if ( success )
			{
				InstallSuccessFragment . start ( activity , packageName );
			}
			closeView ( );
		}
	};
	
	@Override
	public void onRequestPermissionsResult ( int requestCode , String[] permissions , int[] grantResults )
	{
		// Handled like onActivityResult: the permission is read again instead of being taken from
		// grantResults.
		if ( REQUEST_CODE_UNKNOWN_SOURCES == requestCode )
		{
			if ( canInstallPackages ( ) )
			{
				startSession ( );
			} else
			{
				closeView ( );
			}
		}
	}
	
	@Override
	public void onActivityResult ( int requestCode , int resultCode , Intent data )
	{
		// This is the return from the settings page opened in onStart. The result code is ignored
		// and the permission is checked again: if granted, the session starts; otherwise the view
		// closes.
		if ( REQUEST_CODE_UNKNOWN_SOURCES == requestCode )
		{
			if ( canInstallPackages ( ) )
			{
				startSession ( );
			} else
			{
				closeView ( );
			}
		}
	}
	
	@Override
	public void onDestroy ( )
	{
		super . onDestroy ( );
		// This also covers the failure paths in startSession and runInstall, which close the view
		// without unregistering.
		if ( installer != null )
		{
			installer . unregisterSessionCallback ( sessionCallback );
		}
	}
	
	@Override
	public void onStart ( )
	{
		// Either starts the install at once or defers it to onActivityResult after the settings
		// page.
		if ( canInstallPackages ( ) )
		{
			startSession ( );
		} else
		{
			openUnknownSourcesSettings ( activity );
		}
	}
	
	private void startSession ( )
	{
		// The callback is registered before createSession, so onCreated for the new session can be
		// seen.
		installer = LibApplication . instance . getPackageManager ( ) . getPackageInstaller ( );
		installer . registerSessionCallback ( sessionCallback );
		// MODE_FULL_INSTALL makes the session a full install rather than adding splits to an
		// installed app.
		PackageInstaller . SessionParams sessionParams = new PackageInstaller . SessionParams (
		      PackageInstaller . SessionParams . MODE_FULL_INSTALL );
		int sessionId;
		try
		{
			sessionId = installer . createSession ( sessionParams );
		} catch ( Throwable e )
		{
			// A failed create or open only closes the view; the callback stays registered until
			// onDestroy.
			closeView ( );
			return;
		}
		final PackageInstaller . Session session;
		try
		{
			session = installer . openSession ( sessionId );
		} catch ( Throwable e )
		{
			closeView ( );
			return;
		}
		runInstall ( session , sessionId );
	}
	
	// writes either the listed split entries of the archive or the whole file into the session, then commits
	private void runInstall ( final PackageInstaller . Session session , final int sessionId )
	{
		// Writing and commit run in a runnable posted to BackgroundExecutor, after startSession has
		// returned.
		BackgroundExecutor . getInstance ( ) . post ( new Runnable ( )
		{
			@Override
			public void run ( )
			{
				try
				{
					// One 8 KiB buffer serves every copy in this run.
					byte[] buffer = new byte[ 8 * 1024 ];
					// Each listed entry name is looked up in the archive at filePath and written
					// into the session as its own file.
					if ( playmodsData != null && playmodsData . length > 0 )
					{
						ZipFile xapk = new ZipFile ( filePath );
						for ( String data : playmodsData )
						{
							FileHeader header = xapk . getFileHeader ( data );
							ZipInputStream inputStream = xapk . getInputStream ( header );
							StreamUtil . copy ( inputStream , buffer , new NullStreamProvider ( )
							{
								@Override
								public OutputStream openStream ( long offset ) throws Exception
								{
									// Only the last path segment becomes the session file name;
									// for example, entry "splits/base.apk" is written as
									// "base.apk".
									return session . openWrite ( new File ( header . getFileName ( ) ) . getName ( ) , offset , - 1L );
								}
							} );
							StreamUtil . close ( inputStream );
						}
					} else
					{
						// transformFile runs only on this whole-file path, before the file is
						// read.
						FileUtils . getInstance ( ) . transformFile ( packageName , filePath );
						FileInputStream inputStream = new FileInputStream ( filePath );
						StreamUtil . copy ( inputStream , buffer , new NullStreamProvider ( )
						{
							@Override
							public OutputStream openStream ( long offset ) throws Exception
							{
								// Length -1 tells openWrite that the size is not known in advance.
								return session . openWrite ( new File ( filePath ) . getName ( ) , offset , - 1L );
							}
						} );
						StreamUtil . close ( inputStream );
					}
					// The final status goes to the IntentSender built from sessionId, appName and
					// flag, while sessionCallback.onFinished is what closes this view.
					session . commit (
					      SplitsInstallerReceiver . createResultSender (
					            LibApplication . instance , sessionId , appName , flag
					      )
					);
				} catch ( Throwable e )
				{
					// Any Throwable from reading, writing or commit lands here. Only the
					// whole-file path called transformFile, so only that path repeats it and calls
					// resetFile before the view closes.
					if ( playmodsData == null || playmodsData . length <= 0 )
					{
						FileUtils . getInstance ( ) . transformFile ( packageName , filePath );
						FileUtils . resetFile ( filePath );
					}
					closeView ( );
				}
			}
		} );
	}
}
