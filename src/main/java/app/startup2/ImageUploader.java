/*
 * Uploads local files to Qiniu storage one after another. prepareUploadTokens hashes each file and
 * asks the server for upload tokens for the hash-based names. It pairs the returned tokens with
 * the files by position, adds each file key to keyList, reports the file count and starts
 * uploadSequentially at index 0. Each upload's completion handler starts the next index, so only
 * one upload runs at a time. Progress, failure text and the final args all go to the progress
 * listener, tagged with type.
 */
package app.startup2;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.UploadItemBean;
import com.dalbera.lib.bean.setting.UploadTokenBean;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.crypto.HashUtils;
import app.crypto.AppStorage;
import app.crypto.StreamUtil;
import app.net.callback.RequestCallback;
import app.network.request.UploadTokensRequest;
import app.presenter.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageUploader {

	/**
	 * Uploads the item at index. On success it recurses with index + 1 until the list ends, then
	 * calls onArgs with args. The first failure stops the chain with a text message.
	 */
	public static void uploadSequentially(
		List<UploadItemBean> tokenBeanList,
		int index,
		float size,
		int type,
		Object[] args,
		ProgressListener progressListener
	) {
		try {
			UploadItemBean tokenBean = tokenBeanList.get(index);
			UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
				@Override
				public void progress(String key, double percent) {
					// Overall progress is index plus the current file's fraction, out of size. For
					// example, the second of three files at half done reports 1.5 of 3.
					progressListener.onRange(type, Float.parseFloat(String.valueOf(index + percent)), size);
				}
			}, null);

			FileRecorder fileRecorder = new FileRecorder(AppStorage.getInstance().getRecorderDir());
			String md5 = tokenBean.md5;
			// The resume recorder keys its saved state by the file's MD5, so a retry of the same
			// content finds the same record whatever the file's path.
			KeyGenerator keyGenerator = new KeyGenerator() {
				@Override
				public String gen(String key, File file) {
					return md5;
				}
			};
			Configuration config = new Configuration.Builder()
				.zone(FixedZone.zoneNa0)
				.recorder(fileRecorder, keyGenerator)
				.build();

			UploadManager uploadManager = new UploadManager(config);
			// A new UploadManager is built for each file, always with the fixed zoneNa0 region.
			uploadManager.put(tokenBean.file, tokenBean.fileKey, tokenBean.token, new UpCompletionHandler() {
				@Override
				public void complete(String key, ResponseInfo info, JSONObject response) {
					// A null info and each status code from -6 to -2 get their own message. These
					// are checked before the network, server and non-Qiniu checks.
					if (info == null) {
						progressListener.onText(type, "上传失败,原因未知");
						return;
					}
					if (-6 == info.statusCode) {
						progressListener.onText(type, "上传失败,文件长度为0");
						return;
					}
					if (-5 == info.statusCode) {
						progressListener.onText(type, "上传失败,验证非法上传");
						return;
					}
					if (-4 == info.statusCode) {
						progressListener.onText(type, "上传失败,参数无效");
						return;
					}
					if (-3 == info.statusCode) {
						progressListener.onText(type, "上传失败,文件不存在");
						return;
					}
					if (-2 == info.statusCode) {
						progressListener.onText(type, "上传取消");
						return;
					}
					if (info.isNetworkBroken()) {
						progressListener.onText(type, "网络信息不佳,上传失败");
						return;
					}
					if (info.isServerError()) {
						progressListener.onText(type, "无法连接服务器,上传失败");
						return;
					}
					if (info.isNotQiniu()) {
						progressListener.onText(type, "服务器验证失败,上传失败");
						return;
					}
					// The size passed on is the list size. Any other status is reported as an
					// unknown failure.
					if (info.isOK()) {
						int nextIndex = index + 1;
						int listSize = tokenBeanList.size();
						if (nextIndex < listSize) {
							uploadSequentially(tokenBeanList, nextIndex, listSize, type, args, progressListener);
						} else {
							// 所有文件上传完成
							progressListener.onArgs(type, args);
						}
					} else {
						progressListener.onText(type, "上传失败,原因未知");
					}
				}
			}, uploadOptions);
		} catch (Exception e) {
			e.printStackTrace();
			// An exception while setting up, such as an index outside the list, is reported as an
			// unknown failure instead of being thrown.
			progressListener.onText(type, "上传失败,原因未知");
		}
	}

	public static void prepareUploadTokens(
		List<String> pathList,
		List<String> keyList,
		int type,
		Object[] args,
		ProgressListener progressListener
	) {
		UploadTokensRequest request = new UploadTokensRequest();
		// Type 1 asks for image tokens and type 2 for file tokens. The same value picks the suffix
		// argument and the failure message.
		if (1 == type) {
			request.setUrl("upload/getManyUploadImageTokens");
		} else if (2 == type) {
			request.setUrl("upload/getManyUploadFileTokens");
		}

		JSONArray keyArray = new JSONArray();
		List<UploadItemBean> fileList = new ArrayList<>();
		for (String path : pathList) {
			UploadItemBean itemBean = new UploadItemBean();
			itemBean.file = new File(path);
			itemBean.md5 = HashUtils.getFileMd5(itemBean.file);
			fileList.add(itemBean);
			if (1 == type) {
				// Each requested name is the file's MD5 followed by the suffix StreamUtil gives
				// for the path, with .png passed for images and .zip for files.
				keyArray.put(itemBean.md5 + StreamUtil.getSuffix(path, ".png"));
			} else if (2 == type) {
				keyArray.put(itemBean.md5 + StreamUtil.getSuffix(path, ".zip"));
			}
		}
		request.setFileNames(keyArray.toString());
		request.setCallback(new RequestCallback<List<UploadTokenBean>>() {
			@Override
			public void onSuccess(ResultBean<List<UploadTokenBean>> result) {
				super.onSuccess(result);
				// Tokens are matched to files by list position, so they must come back in pathList
				// order. keyList gets the file keys in that same order.
				for (int i = 0; i < result.data.size(); i++) {
					UploadTokenBean tokenBean = result.data.get(i);
					UploadItemBean itemBean = fileList.get(i);
					itemBean.token = tokenBean.token;
					itemBean.fileKey = tokenBean.fileKey;
					keyList.add(tokenBean.fileKey);
				}
				progressListener.onFloat(type, pathList.size());
				uploadSequentially(fileList, 0, pathList.size(), type, args, progressListener);
			}

			@Override
			public void onFailure(ResultBean<List<UploadTokenBean>> result) {
				super.onFailure(result);
				// Any type other than 1 uses the file message.
				int resId = 1 == type ? R.string.playmods_toast_get_token_fail_img : R.string.playmods_toast_get_token_fail_file;
				String message = LibApplication.instance.getResources().getString(resId);
				EventTracker.getInstance().showToast(resId);
				progressListener.onText(type, message);
			}
		});
		request.execute();
	}
}
