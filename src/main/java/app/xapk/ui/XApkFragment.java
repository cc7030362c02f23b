/*
 * Install-progress screen that implements XApkTaskCallback events as status text, ABI scans and
 * exit. Unpack completion and each installed file feed ApkAbiCache with the presenter's app info.
 * OBB and APK byte progress become percentage lines through the throttled setInstallInfo, and
 * errors show a toast and finish.
 */
package app.xapk.ui;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.crypto.EventTracker;
import app.launcher.ActivityLauncher;
import app.xapk.contract.XApkTaskView;
import app.xapk.installer.XApkInfoFragment;
import app.xapk.task.install.ObbTask;
import app.apk.obb.ApkAbiCache;

import java.io.File;
import java.util.Locale;

public class XApkFragment
      extends BaseInstallFragment<XApkInfoFragment>
      implements XApkTaskView
{
	
	public static final String TAG3 = XApkFragment . class . getSimpleName ( );
	
	/**
	 * The path travels as the file_path extra; ActivityLauncher.startFragment opens this class
	 * with that Intent.
	 */
	public static void start ( Context context , String filePath )
	{
		Intent intent = new Intent ( );
		intent . putExtra ( "file_path" , filePath );
		ActivityLauncher . startFragment ( context , XApkFragment . class , intent );
	}
	
	@Override
	public String getName ( )
	{
		return "XApkFragment";
	}
	@Override
	public void onUnpackCompleted ( final ObbTask task )
	{
		// Scans the ABIs of the unpacked APK entries against the presenter's app info.
		ApkAbiCache . scanEntriesAbi ( task . apkEntries , presenter . getAppInfo ( ) );
	}
	@Override
	public void onSessionStart ( ObbTask task )
	{
	}
	@Override
	public void onFinished ( ObbTask task )
	{
		finish ( );
		finish ( );
	}
	@Override
	public boolean isFinishing ( )
	{
		// The missing-activity check comes first, so a detached fragment reports true instead of
		// throwing.
		return activity == null || activity . isFinishing ( );
	}
	@Override
	public void onObbProgress ( ObbTask task )
	{
		// A percentage of all bytes to write is shown only when the total is known, since a zero
		// total would divide by zero. For example, 512 of 2048 gives "25.00%".
		if ( task . totalBytes > 0 )
		{
			// Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and
			// the percent sign is appended after formatting.
			setInstallInfo ( LibApplication . instance . getString (
			      R . string . playmods_text_xpak_unpack_obb ,
			      String . format (
			            Locale . ENGLISH , "%.2f" ,
			            ( ( float ) task . bytesDone * 100f / ( float ) task . totalBytes )
			      )
			) + "%" );
		} else
		{
			// Passes a blank argument, so the message shows without a number.
			setInstallInfo ( LibApplication . instance . getString (
			      R . string . playmods_text_xpak_unpack_obb , ""
			) );
		}
	}
	@Override
	public void onInstallFile ( File file )
	{
		// Same ABI scan as onUnpackCompleted, but for a single APK file.
		ApkAbiCache . scanApkAbi ( file , presenter . getAppInfo ( ) );
	}
	@Override
	public void onError ( int errorCode )
	{
		// Every error code gets the same toast before the screen finishes.
		EventTracker . getInstance ( ) . showToast ( R . string . playmods_toast_tip_4_package_installer_install_fail_2 );
		finish ( );
	}
	@Override
	public void onApkProgress ( ObbTask task )
	{
		// Same rule as OBB progress; the APK entries come last, so the count goes on from there.
		if ( task . totalBytes > 0 )
		{
			setInstallInfo ( LibApplication . instance . getString (
			      R . string . playmods_text_xpak_unpack_apk ,
			      String . format (
			            Locale . ENGLISH , "%.2f" ,
			            ( ( float ) task . bytesDone * 100f / ( float ) task . totalBytes )
			      )
			) + "%" );
		} else
		{
			setInstallInfo ( LibApplication . instance . getString (
			      R . string . playmods_text_xpak_unpack_apk , ""
			) );
		}
	}
}
