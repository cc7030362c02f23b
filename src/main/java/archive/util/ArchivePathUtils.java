/*
 * Path trimming and a single-file upload helper for archives.
 */
package archive.util;

import com.dalbera.lib.app.LibApplication;

import app.presenter.ProgressListener;
import archive.model.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class ArchivePathUtils {
    /**
     * 去除路径中的 "media/" 前缀。
     */
    public static String stripMediaPrefix(String path) {
        String PREFIX = "media/";
        // The match is case-sensitive and only one prefix is removed: "media/media/a" becomes
        // "media/a". A null path throws NullPointerException.
        if (path.startsWith(PREFIX)) {
            return path.substring(PREFIX.length());
        }
        return path;
    }

    /**
     * 触发上传请求，成功/失败统一交由 ProgressListener 回调。
     */
    public static void uploadFile(UploadTask uploadTask, List<String> outUuids, ProgressListener listener) {
        List<String> pathList = new ArrayList<>();
        pathList.add(uploadTask.file.getAbsolutePath());
        // Uses the same upload entry point as ArchiveUploader, but passes 2 where that one passes
        // 1; outUuids is handed on unchanged.
        LibApplication.instance.prepareUploadTokens(pathList, outUuids, 2, null, listener);
    }
}
