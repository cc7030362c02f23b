/*
 * No-op XApkObbCallback: every event method does nothing and isFinishing reports false, so a
 * subclass overrides only the events it needs.
 */
package app.xapk.listener;

import app.xapk.parse.apks.ParseTask;

import java.io.File;

/**
 * 解压缩obb适配器
 */
public class XApkObbAdapter
      implements XApkObbCallback
{
	
	@Override
	public void onUnpackStart ( ParseTask task )
	{
		
	}
	@Override
	public void onUnpackProgress ( ParseTask task )
	{
		
	}
	@Override
	public void onUnpackFinish ( ParseTask task)
	{
		
	}
	@Override
	public boolean isFinishing ( )
	{
		return false;
	}
	@Override
	public void onInstallFile ( File file )
	{
		
	}
	@Override
	public void onError ( int errorCode )
	{
		
	}
}
