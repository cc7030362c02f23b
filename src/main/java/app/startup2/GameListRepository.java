/*
 * Loads paged game lists and sends app update requests. loadGameList wraps the caller's callback
 * so that only a first-page success is kept as the cached result; other pages pass straight
 * through. startUpdateCheck shows a confirmation dialog. Its confirm button posts submitAppUpdate
 * to the main thread with the values given when the dialog was made.
 */
package app.startup2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.dialog.BaseDialog;
import app.appupdate.RequestAppUpdateSucFragment;
import app.net.callback.RequestCallback;
import app.request.game.update.AppUpdateRequest;
import app.request.game.update.GameListRequest;

import net.playmods.R;

public class GameListRepository {

	private static volatile GameListRepository instance;
	private static final String CONFIG_KEY = "config";

	/**
	 * Holds only the latest successful page-1 response. It is null before any load, while a first
	 * page is loading and after a first page fails.
	 */
	private ResultBean<ArrayDataBean<GameInfoAndTagBean>> cachedResult;

	public static GameListRepository getInstance() {
		if (instance == null) {
			synchronized (GameListRepository.class) {
				if (instance == null) {
					instance = new GameListRepository();
				}
			}
		}
		return instance;
	}

	public ResultBean<ArrayDataBean<GameInfoAndTagBean>> getCachedResult() {
		return cachedResult;
	}

	public void startUpdateCheck(Context context, String gameId, String packageName, String versionName, int versionCode) {
		// The same context serves as the dialog's context and as the one later handed to
		// submitAppUpdate.
		new AppUpdateTask(this, context, context, gameId, packageName, versionName, versionCode).showDialog();
	}

	public void submitAppUpdate(Context context, String gameId, String packageName, String versionName, int versionCode) {
		// If the package is installed, its installed version name and code replace the passed
		// ones. If the lookup throws, for example because the package is absent, the passed values
		// are sent unchanged.
		try {
			PackageInfo pm = LibApplication.instance.getPackageManager().getPackageInfo(packageName, 0);
			versionCode = (int) pm.versionCode;
			versionName = pm.versionName;
		} catch (Exception e) {
		}
		AppUpdateRequest request = new AppUpdateRequest();
		request.setGameId(gameId);
		request.setPackageName(packageName);
		request.setVersionName(versionName);
		request.setVersionCode(versionCode);
		request.setCallback(new RequestCallback<String>() {
			@Override
			public void onFailure(ResultBean<String> result) {
				EventTracker.getInstance().showToast(R.string.playmods_200_fragment_request_app_update_fail);
			}

			@Override
			public void onSuccess(ResultBean<String> result) {
				// A successful submission opens the success screen with the given context. A
				// failure only shows a toast.
				RequestAppUpdateSucFragment.start(context);
			}
		});
		request.execute();
	}

	public void loadGameList(
		Context context,
		int page,
		String keyword,
		RequestCallback<ArrayDataBean<GameInfoAndTagBean>> callback
	) {
		// Clearing at the start of page 1 makes getCachedResult return null, not an older list,
		// while the refresh is in flight.
		if (page == 1) {
			cachedResult = null;
		}
		GameListRequest request = new GameListRequest();
		request.setKeyword(keyword);
		request.setPage(page);
		request.setContext(context);
		request.setCallback(new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
			@Override
			public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
				if (page == 1) {
					cachedResult = null;
				}
				callback.onFailure(result);
			}

			@Override
			public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
				if (page == 1) {
					cachedResult = result;
				}
				callback.onSuccess(result);
			}

			@Override
			public void onFinish(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
				callback.onFinish(result);
			}
		});
		request.execute();
	}

	private class AppUpdateTask extends BaseDialog {

		private final GameListRepository repository;
		private final Context context;
		private final String gameId;
		private final String packageName;
		private final String versionName;
		private final int versionCode;

		/**
		 * context goes to the dialog base class. initialContext is stored for the request sent
		 * after the user confirms.
		 */
		public AppUpdateTask(
			GameListRepository repository,
			Context context,
			Context initialContext,
			String gameId,
			String packageName,
			String versionName,
			int versionCode
		) {
			super(context);
			this.repository = repository;
			this.context = initialContext;
			this.gameId = gameId;
			this.packageName = packageName;
			this.versionName = versionName;
			this.versionCode = versionCode;
		}

		@Override
		public void onConfirm(View view) throws NoSuchMethodException {
			super.onConfirm(view);
			LibApplication.instance.runOnMainThread(new RetryRunnable(this));
		}

		private class RetryRunnable implements Runnable {

			private final AppUpdateTask task;

			public RetryRunnable(AppUpdateTask task) {
				this.task = task;
			}

			/**
			 * Sends the fields stored on the task when the dialog was created. submitAppUpdate may
			 * still replace the version with the installed one.
			 */
			public void run() {
				repository.submitAppUpdate(task.context, task.gameId, task.packageName, task.versionName, task.versionCode);
			}
		}
	}
}
