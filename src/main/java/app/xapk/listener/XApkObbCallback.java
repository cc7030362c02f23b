/*
 * Events for unpacking a ParseTask and installing the resulting APK file, with error codes for
 * onError and an isFinishing query on the receiver's state.
 */
package app.xapk.listener;

import app.xapk.parse.apks.ParseTask;

import java.io.File;

public interface XApkObbCallback
{
	
	int ERROR_CODE_UNKNOWN = - 1;
	int ERROR_CODE_UNPACK  = - 2;
	int ERROR_CODE_INSTALL = - 3;
	
	/**
	 * 开始解压
	 */
	void onUnpackStart(ParseTask task);
	
	void onUnpackProgress(ParseTask task);
	
	/**
	 * 解压完成
	 */
	void onUnpackFinish(ParseTask task);
	
	/**
	 * 销毁状态
	 */
	boolean isFinishing ();
	
	/**
	 * 安装目标apk
	 */
	void onInstallFile ( File file );
	
	/**
	 * 进行错误送互动
	 */
	void onError ( int errorCode );
}
