/*
 * Paged list view of XApkFileBean items that also handles per-item actions such as the menu,
 * install and delete, as well as search completion and single-item insertion.
 */
package app.xapk.contract;

import android.view.View;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.presenter.PagedListPresenter;
import app.xapk.listener.XApkFileCallback;

public interface XApkFileView
      extends PagedListPresenter<XApkFileBean>,XApkFileCallback
{
	void onSearchSuc();
	
	void showMoreMenu(View view ,int position, XApkFileBean apkfile);
	
	void gotoInstall(XApkFileBean apkfile);
	
	void insertItem(XApkFileBean file);
}
