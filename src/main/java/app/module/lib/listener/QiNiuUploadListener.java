package app.module.lib.listener;

import app.presenter.ProgressListener;

/**
 * Hears one file upload to storage (ImageUploader) under upload names: start with the total,
 * progress, success with the upload's arguments, failure with a message. The type is the upload
 * kind (1 picture, 2 file).
 */
public abstract class QiNiuUploadListener implements ProgressListener {

    public abstract void uploadQiNiuFail(int type, String error);

    public abstract void uploadQiNiuProgress(int type, float progress, float total);

    public abstract void uploadQiNiuSuccess(int type, Object[] args);

    /**
     * The upload starts: shown as progress 0 of the total.
     */
    public void uploadQiNiuStart(int type, float total) {
        uploadQiNiuProgress(type, 0, total > 0 ? total : 1);
    }

    @Override
    public void onFloat(int action, float total) {
        uploadQiNiuStart(action, total);
    }

    @Override
    public void onRange(int action, float point, float range) {
        uploadQiNiuProgress(action, point, range);
    }

    @Override
    public void onArgs(int action, Object[] args) {
        uploadQiNiuSuccess(action, args);
    }

    @Override
    public void onText(int action, String text) {
        uploadQiNiuFail(action, text);
    }
}
