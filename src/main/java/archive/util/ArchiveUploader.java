/*
 * Wraps one file path in a list and starts the upload through LibApplication, passing on the
 * caller's result list and callback.
 */
package archive.util;

import android.content.Context;

import com.dalbera.lib.app.LibApplication;

import app.presenter.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传入口封装：拼装文件列表后交给 LibApplication 执行上传。
 */
public class ArchiveUploader {

    public static void uploadFiles(Context context, String filePath,
                                   List<String> resultList, ProgressListener callback) {
        List<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        // The caller keeps its reference to resultList; ArchiveUploadCallback later reads its
        // first entry.
        LibApplication.instance.prepareUploadTokens(pathList, resultList, 1, null, callback);
    }
}
