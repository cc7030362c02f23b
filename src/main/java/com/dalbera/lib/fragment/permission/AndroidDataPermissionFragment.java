/*
 * Makes sure the app has folder access to the Android data or obb directory through the storage
 * access framework before it runs a PermissionHelper callback. The static check runs the callback
 * at once below API 30, or when DocumentFileUtils.isGrant already reports the path as granted.
 * Otherwise it starts this fragment as a translucent page and passes the flags and the callback's
 * binder in the intent. The fragment's presenter then supplies the target directory, the path and
 * the text for a PermissionDialog. Cancel reports denied; confirm either asks for the tree grant
 * or reports granted.
 */
package com.dalbera.lib.fragment.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.fragment.TitleFragment;

import app.permission.PermissionHelper;
import app.dialog.BaseDialog;
import shared.core.lib.dialog.PermissionDialog;
import androidx.documentfile.provider.DocumentFile;
import shared.core.lib.document.DocumentFileUtils;
import app.launcher.ActivityLauncher;
import app.callback.ItemClickListener;
import app.paging.access.StoragePathActivity;
import app.crypto.CacheManager;
import app.crypto.Logger;

import java.io.File;

public class AndroidDataPermissionFragment extends TitleFragment<StoragePathActivity> {

	public static final String TAG = "AndroidDataPermissionFragment";

	public static final int REQUEST_CODE_PERMISSION = 1000;

	public static void checkAndroidDataPermission(final Context context, final boolean isData, boolean
			isArchive, final PermissionHelper callback) {
		// Below API level 30 no grant is checked: the callback runs at once, and anything it
		// throws is only printed.
		if (Build.VERSION.SDK_INT < 30) {
			try {
				callback.onGranted();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		final String uriPath;
		if (isData) {
			uriPath = DocumentFileUtils.DATA_PATH;
		} else {
			uriPath = DocumentFileUtils.OBB_PATH;
		}

		Logger.log(TAG, "DocumentFileUtils.isGrant(context, uri)", DocumentFileUtils.isGrant(context,
				uriPath));
		if (DocumentFileUtils.isGrant(context, uriPath)) {
			try {
				callback.onGranted();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("has_title", false);
		intent.putExtra("f_translucent", 1);
		intent.putExtra("is_data", isData);
		intent.putExtra("is_archive", isArchive);
		// The callback travels inside the intent as its binder, so the started fragment can reach
		// it.
		ActivityLauncher.putBinder(intent, callback.asBinder());
		ActivityLauncher.startFragment(context, AndroidDataPermissionFragment.class, intent);
	}

	@Override
	public String getName() {
		return TAG;
	}

	@Override
	public void initView(View root, LayoutInflater inflater) {
		super.initView(root, inflater);

		final String filePath = mIPresenterImp.getTargetDir();
		final String uriPath = mIPresenterImp.getTargetPath();
		PermissionDialog dialog = new PermissionDialog(mContext);
		dialog.setOnCancelClick(new ItemClickListener() {
			@Override
			public void onItemClick(View view, BaseDialog dialog) {
				mIPresenterImp.onDenied();
			}
		});
		dialog.setOnSureClick(new ItemClickListener() {
			@Override
			public void onItemClick(View view, BaseDialog dialog) {
				Uri uri = DocumentFileUtils.fileToTreeUri(new File(Environment
						.getExternalStorageDirectory(), filePath));
				DocumentFile documentNode = DocumentFile.fromTreeUri(mContext, uri);
				// The grant is checked again at click time. If it is still missing, the request
				// uses REQUEST_CODE_PERMISSION and the tree URI built from filePath under external
				// storage.
				if (false == DocumentFileUtils.isGrant(mContext, uriPath)) {
					DocumentFileUtils.requestGrant(mContext, REQUEST_CODE_PERMISSION, documentNode.getUri());
				} else {
					mIPresenterImp.onGranted();
				}
			}
		});
		dialog.setContentText(mIPresenterImp.getContent());
		CacheManager.getInstance().showDialog(mContext, dialog);
	}
}
