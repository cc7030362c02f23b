package common.lib.core.view;

import app.presenter.ProgressListener;

/**
 * Hears an upload of an old-style screen (com.dalbera.lib.fragment.BaseFragment) report its
 * progress; type tells the uploads apart (1 = image, else file). It is the older form of
 * {@link ProgressListener}, whose calls it passes on to its own methods.
 */
public interface QiNiuUploadView extends ProgressListener {

    void uploadQiNiuStart(int type, float fileSize);

    void uploadQiNiuProgress(int type, float loaded, float size);

    /**
     * The upload is done; args are those the caller handed to it.
     */
    void uploadQiNiuSuccess(int type, Object... args);

    void uploadQiNiuFail(int type, String error);

    @Override
    default void onFloat(int action, float total) {
        uploadQiNiuStart(action, total);
    }

    @Override
    default void onRange(int action, float point, float range) {
        uploadQiNiuProgress(action, point, range);
    }

    @Override
    default void onArgs(int action, Object[] args) {
        uploadQiNiuSuccess(action, args);
    }

    @Override
    default void onText(int action, String text) {
        uploadQiNiuFail(action, text);
    }
}
