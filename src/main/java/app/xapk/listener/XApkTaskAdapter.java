/*
 * No-op XApkTaskCallback: each event method is empty and isFinishing returns false, so the
 * receiver always looks alive. A subclass overrides only what it needs.
 */
package app.xapk.listener;

import app.xapk.task.install.ObbTask;

import java.io.File;

public class XApkTaskAdapter
      implements XApkTaskCallback
{
	
	@Override
	public void onUnpackCompleted ( ObbTask task )
	{
		
	}
	@Override
	public void onSessionStart ( ObbTask task )
	{
		
	}
	@Override
	public void onFinished ( ObbTask task )
	{
		
	}
	@Override
	public boolean isFinishing ( )
	{
		return false;
	}
	@Override
	public void onObbProgress ( ObbTask task )
	{
		
	}
	@Override
	public void onInstallFile ( File file )
	{
		
	}
	@Override
	public void onError ( int errorCode )
	{
		
	}
	@Override
	public void onApkProgress (ObbTask task )
	{
		
	}
}
