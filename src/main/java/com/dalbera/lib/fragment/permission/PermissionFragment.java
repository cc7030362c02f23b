/*
 * Makes sure the app has storage and camera access before it runs a PermissionHelper callback. The
 * static checkPermission records in a PermissionRequest what is missing; if anything is missing it
 * starts this fragment as a translucent page with the request and the callback's binder, otherwise
 * it runs the callback at once. When both the device and the target SDK are at R or later, storage
 * means all-files access, which is sought through the system settings screen and checked again in
 * onActivityResult. Below that, WRITE_EXTERNAL_STORAGE is asked for as a runtime permission
 * together with the camera, and onRequestPermissionsResult grants only if every result is granted.
 */
package com.dalbera.lib.fragment.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.TitleFragment;

import app.permission.PermissionHelper;
import shared.core.lib.bean.permission.PermissionRequest;
import app.launcher.ActivityLauncher;
import shared.core.lib.presenter.permission.PermissionPresenter;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends TitleFragment<PermissionPresenter> {

	public static final int REQUEST_CODE = 390;
	public static final int REQUEST_MANAGER = 391;

	public static boolean checkStorage() {
		// Three cases. Under the R rules, the all-files app-op for the calling uid must be
		// MODE_ALLOWED, and any exception leaves the result false. From API 23 to 29,
		// WRITE_EXTERNAL_STORAGE must be granted. Below 23, permissions are granted at install, so
		// the result is true.
		boolean checked = false;
		if (isStorageAndroidR()) {
			AppOpsManager operationsManager = (AppOpsManager) LibApplication.instance.getSystemService(Context
					.APP_OPS_SERVICE);
			try {
				if (operationsManager
						.checkOp(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
								Binder.getCallingUid(), LibApplication.instance.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
					checked = true;
				}
			} catch (Exception e) {

			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checked = LibApplication.instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED;
		} else {
			checked = true;
		}
		return checked;
	}

	public static boolean isStorageAndroidR() {
		// Both the device level and the app's targetSdkVersion must be R (30) or higher. For
		// example, an app targeting 29 on an API 30 device gets false and uses the runtime
		// permission.
		return LibApplication.instance.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build
				.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}

	public static void checkPermission(Context context, Permission permission,
	                                   PermissionHelper callback) {
		boolean needRequestGrant = false;
		PermissionRequest data = new PermissionRequest();
		if (permission.needStorageOK()) {
			// manageStorage is set whenever storage is wanted, even if it is already granted;
			// needStorage is set only when checkStorage fails.
			data.manageStorage = isStorageAndroidR();
			if (!checkStorage()) {
				needRequestGrant = true;
				data.needStorage = true;
			}
		}
		if (permission.needCamera() && !BaseFragment.checkPermission(Manifest.permission.CAMERA)) {
			needRequestGrant = true;
			data.needCamera = true;
		}
		// Nothing is missing, so the callback runs here and no fragment starts; anything it throws
		// is only printed.
		if (!needRequestGrant) {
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
		ActivityLauncher.putBinder(intent, callback.asBinder());
		intent.putExtra("data", data);
		ActivityLauncher.startFragment(context, PermissionFragment.class, intent);
	}

	@Override
	public String getName() {
		return "PermissionFragment";
	}

	@Override
	public int getResLayoutId() {
		return R.layout.layout_frame;
	}

	@Override
	public void initView(View root, LayoutInflater inflater) {
		super.initView(root, inflater);
		checkPermission();
	}

	public void checkPermission() {
		PermissionRequest request = mIPresenterImp.getPermissionRequest();
		if (request == null) {
			mIPresenterImp.onDenied();
			return;
		}

		List<String> needRequested = new ArrayList<>();

		// Storage is checked again at this point. All-files access goes to its own settings screen
		// and returns before the camera is looked at; the camera is covered once onActivityResult
		// calls back in.
		if (request.needStorage && (!checkStorage())) {
			if (request.manageStorage) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
				intent.setData(Uri.parse("package:" + mContext.getPackageName()));
				startActivityForResult(intent, REQUEST_MANAGER);
				return;
			} else {
				needRequested.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
		if (request.needCamera && !BaseFragment.checkPermission(Manifest.permission.CAMERA)) {
			needRequested.add(Manifest.permission.CAMERA);
		}

		// For example, storage granted and camera missing gives [CAMERA] and one request with
		// REQUEST_CODE; an empty list grants at once.
		if (needRequested.isEmpty()) {
			mIPresenterImp.onGranted();
		} else {
			requestPermissions(needRequested.toArray(new String[0]), REQUEST_CODE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		PermissionRequest request = mIPresenterImp.getPermissionRequest();
		if (request == null) {
			mIPresenterImp.onDenied();
			return;
		}
		// Only the return from the all-files settings screen is acted on. With access now held,
		// checkPermission runs again to cover the camera; without it, the request is denied. Other
		// request codes do nothing here.
		if (REQUEST_MANAGER == requestCode) {
			if (!checkStorage()) {
				mIPresenterImp.onDenied();
			} else {
				checkPermission();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A single refusal denies the whole request; an empty grantResults array means the request
		// was interrupted and counts as denied.
		if (grantResults.length == 0) {
			mIPresenterImp.onDenied();
			return;
		}
		for (int grant : grantResults) {
			if (grant != PackageManager.PERMISSION_GRANTED) {
				mIPresenterImp.onDenied();
				return;
			}
		}
		mIPresenterImp.onGranted();
	}

}
