/*
 * Checks that the app can draw floating windows, and on a custom ROM that it can also start from
 * the background, before it runs a PermissionHelper callback. When these permissions are not all
 * held, the static check starts this fragment with the PermissionData. Once the fragment is shown
 * it checks again: it shows a FloatingPermissionDialog or, on other ROMs, opens the float
 * permission settings. onPause sets gotoSetting, and the next onResume checks through
 * checkPermissionOnResume, so coming back to the page ends in onGranted or onDenied on the
 * presenter. The dialog is built once and reshown after that.
 */
package com.dalbera.lib.fragment.permission;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import app.permission.PermissionHelper;
import shared.core.lib.bean.permission.PermissionData;
import app.dialog.BaseDialog;
import shared.core.lib.dialog.FloatingPermissionDialog;
import app.launcher.ActivityLauncher;
import app.callback.ItemClickListener;
import shared.core.lib.presenter.permission.FloatingPermissionPresenter;
import shared.core.lib.system.FloatingPermissionUtils;
import app.crypto.SdkUtils;
import app.crypto.CacheManager;
import app.crypto.EventTracker;

public class FloatingPermissionFragment extends TitleFragment<FloatingPermissionPresenter> {

	public FloatingPermissionDialog mDlgCheckFloatingPermission;
	public boolean gotoSetting;

	public static void checkPermission(Context context, PermissionData permission,
	                                   PermissionHelper callback) {
		if (SdkUtils.isCustomRom()) {
			// isDeny holds if either permission is held, and allow only if both are held, so the
			// callback runs only when both hold. For example, float granted and background start
			// missing gives isDeny true and allow false, and the permission page opens.
			boolean isDeny = FloatingPermissionUtils.hasBackgroundStartPermission(context) || FloatingPermissionUtils.hasFloatPermission(context);
			boolean allow = FloatingPermissionUtils.hasFloatPermission(context) && FloatingPermissionUtils.hasBackgroundStartPermission(context);

			if (isDeny && allow) {
				try {
					callback.onGranted();
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else {
			if (FloatingPermissionUtils.hasFloatPermission(context)) {
				try {
					callback.onGranted();
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		// Permission missing or the callback failed: open the permission page.
		Intent intent = new Intent();
		intent.putExtra("has_title", false);
		intent.putExtra("f_translucent", 1);
		intent.putExtra("data", permission);
		ActivityLauncher.putBinder(intent, callback.asBinder());
		ActivityLauncher.startFragment(context, FloatingPermissionFragment.class, intent);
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

	@Override
	public void onPause() {
		super.onPause();
		// Set on every pause, whether or not a settings screen was opened, so the next resume
		// always checks again.
		gotoSetting = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gotoSetting) {
			gotoSetting = false;
			checkPermissionOnResume();
		}
	}

	public void checkPermission() {
		if (SdkUtils.isCustomRom()) {
			// Custom ROM: if neither permission is held, the dialog shows with no toast. If only
			// one is missing, a toast comes first: notice_1 when the float permission is missing,
			// notice_2 when only background start is missing.
			if (!FloatingPermissionUtils.hasBackgroundStartPermission(mContext)
					&& !FloatingPermissionUtils.hasFloatPermission(mContext)) {
				showDlgCheckFloatingPermission();

			} else {
				if (!FloatingPermissionUtils.hasFloatPermission(mContext)) {
					EventTracker.getInstance().showToast(R.string.toast_check_floating_permission_notice_1);
					showDlgCheckFloatingPermission();

				} else {
					if (!FloatingPermissionUtils.hasBackgroundStartPermission(mContext)) {
						EventTracker.getInstance().showToast(R.string.toast_check_floating_permission_notice_2);
						showDlgCheckFloatingPermission();

					} else {
						try {
							mIPresenterImp.onGranted();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

		} else {
			if (!FloatingPermissionUtils.hasFloatPermission(mContext)) {
				EventTracker.getInstance().showToast(R.string.toast_check_floating_permission_notice_1);
				// Other ROMs skip the dialog and go straight to the settings page; onResume picks
				// up the result.
				FloatingPermissionUtils.openFloatPermissionSetting(mContext);

			} else {
				try {
					mIPresenterImp.onGranted();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void checkPermissionOnResume() {
		if (SdkUtils.isCustomRom()) {
			// Unlike checkPermission, a single missing permission shows the dialog again here,
			// with no toast. On other ROMs a missing float permission now reports denied instead
			// of opening settings again.
			if (!FloatingPermissionUtils.hasBackgroundStartPermission(mContext)
					|| !FloatingPermissionUtils.hasFloatPermission(mContext)) {
				showDlgCheckFloatingPermission();

			} else {
				try {
					mIPresenterImp.onGranted();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else {
			if (!FloatingPermissionUtils.hasFloatPermission(mContext)) {
				try {
					mIPresenterImp.onDenied();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try {
					mIPresenterImp.onGranted();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void showDlgCheckFloatingPermission() {
		// One dialog per fragment: only the first call reads the title, content and button texts
		// from the presenter, and later calls reshow the same dialog. Cancel reports onDenied.
		if (mDlgCheckFloatingPermission == null) {
			FloatingPermissionDialog dialog = new FloatingPermissionDialog(mContext);
			dialog.setTitleText(mIPresenterImp.getTitle());
			dialog.setContentText(mIPresenterImp.getContent());
			dialog.setSureText(mIPresenterImp.getSureText());
			dialog.setCancelText(mIPresenterImp.getCancelText());
			dialog.setOnCancelClick(new ItemClickListener() {
				@Override
				public void onItemClick(View view, BaseDialog dialog) {
					mIPresenterImp.onDenied();
				}
			});
			CacheManager.getInstance().showDialog(mContext, dialog);
			mDlgCheckFloatingPermission = dialog;
		} else {
			mDlgCheckFloatingPermission.reshow();
		}
	}
}
