/*
 * Watches the clipboard for game share codes. When the registered activity resumes, checkClipboard
 * reads the first clipboard item, takes the digits between two "PM" markers, and asks the server
 * for that game's basic info. A lookup that returns a non-empty id empties the clipboard text and
 * shows a game info dialog. The last text read is kept so the same text is acted on only once.
 * setActivity must be called first, because resumes of any other activity are ignored.
 */
package app.startup2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.game.GameBasicInfoBean;
import com.dalbera.lib.app.LibApplication;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.ClipboardUtils;
import app.dialog.GameInfoDialog;
import app.net.callback.RequestCallback;
import app.game.info.GameBasicInfoRequest;

public class ClipboardChecker {

	private static volatile ClipboardChecker instance;
	private String lastClip;
	private Activity activity;

	public static ClipboardChecker getInstance() {
		// 第一层检查，减少不必要的同步
		if (instance == null) {
			// 只在需要创建实例时才进行同步
			synchronized (ClipboardChecker.class) {
				// 再次检查，防止在等待锁时，其他线程已经创建了实例
				if (instance == null) {
					instance = new ClipboardChecker();
				}
			}
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void onActivityResumed(Activity activity) {
		if (activity instanceof InitActivity) {
			return;
		}
		// Also returns when no activity was registered, because equals with null is false.
		if (!activity.equals(this.activity)) {
			return;
		}
		// 检测剪贴板是否有分享码
		checkClipboard(activity);
	}

	/**
	 * Returns an empty string when the clipboard service, the clip, its first item or that item's
	 * text is missing. Only the first item is ever read.
	 */
	public static String readClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard == null) return "";

		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() <= 0) return "";
		ClipData.Item item = clip.getItemAt(0);
		if (item == null || item.getText() == null) return "";
		return item.getText().toString();
	}

	public void checkClipboard(Activity activity) {
		// 根据Android版本决定是否需要延迟执行
		long delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 500 : 0;
		LibApplication.instance.postDelayed(new Runnable() {
			@Override
			public void run() {
				String clip = readClipboardText();
				if (TextUtils.isEmpty(clip)) return;
				if (clip.equals(lastClip)) return;
				lastClip = clip;
				// 分享码格式: PM<数字>PM
				int firstIndex = clip.indexOf("PM");
				if (firstIndex < 0) return;
				// Example: for "abcPM1234PMxyz", firstIndex is 3 + 2 = 5, lastIndex is 9 and
				// gameId is "1234".
				firstIndex += 2;
				int lastIndex = clip.indexOf("PM", firstIndex);
				if (lastIndex < 0) return;
				String gameId = clip.substring(firstIndex, lastIndex);
				if (!TextUtils.isDigitsOnly(gameId)) return;

				GameBasicInfoRequest request = new GameBasicInfoRequest();
				request.setGameId(gameId);
				request.setCallback(new RequestCallback<GameBasicInfoBean>() {
					@Override
					public void onSuccess(ResultBean<GameBasicInfoBean> result) {
						if (activity.isFinishing()) return;
						if (null == result || null == result.data || TextUtils.isEmpty(result.data.id)) {
							return;
						}
						ClipboardUtils.getInstance().setText("");
						CacheManager.getInstance().showDialog(new GameInfoDialog(activity).setGameInfo(result.data).build());
					}
				});
				request.execute();
			}
		}, delay);
	}
}
