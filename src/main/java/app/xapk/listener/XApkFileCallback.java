package app.xapk.listener;

import com.dalbera.lib.splits.bean.XApkFileBean;

public interface XApkFileCallback
{
	
	/**
	 * Reports a chosen file together with its index.
	 */
	void onFileSelected ( int index , XApkFileBean file );
}
