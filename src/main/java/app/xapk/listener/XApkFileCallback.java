package app.xapk.listener;

import com.dalbera.lib.splits.bean.XApkFileBean;

public interface XApkFileCallback
{
	
	/**
	 * Deletes the file shown at the index.
	 */
	void gotoDelFile ( int index , XApkFileBean file );
}
