/*
 * Events from an ObbTask install: unpack completion, session start and end, OBB and APK progress,
 * the target APK file, and errors given as codes, plus an isFinishing query.
 */
package app.xapk.listener;

import app.xapk.task.install.ObbTask;

import java.io.File;

public interface XApkTaskCallback
{
	
	int ERROR_CODE_UNKNOWN = - 1;
	int ERROR_CODE_UNPACK  = - 2;
	int ERROR_CODE_INSTALL = - 3;
	
	void onUnpackCompleted(ObbTask task);
	
	/**
	 * 安装回话开始
	 */
	void onSessionStart(ObbTask task);
	
	/**
	 * 安装结束
	 */
	void onFinished(ObbTask task);
	
	/**
	 * 销毁状态
	 */
	boolean isFinishing ();
	
	/**
	 * obb进度
	 */
	void onObbProgress(ObbTask task);
	
	/**
	 * 安装目标apk
	 */
	void onInstallFile ( File file );
	
	/**
	 * 进行错误送互动
	 */
	void onError(int errorCode);
	
	void onApkProgress(ObbTask task);
}
