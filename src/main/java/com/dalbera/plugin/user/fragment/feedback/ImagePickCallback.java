/*
 * Takes the photo paths chosen in the picker that ImagePickClickListener opens and gives them to
 * the presenter's onSelectImages. The hand-off is posted through the owning fragment rather than
 * made inline, and the presenter cast happens only when the posted Runnable runs.
 */
package com.dalbera.plugin.user.fragment.feedback;

import java.util.List;

import com.dalbera.lib.aidl.photo.PhotoSelectListenerStub;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackPresenter;

public class ImagePickCallback extends PhotoSelectListenerStub {

    public final ImagePickClickListener listener;

    public ImagePickCallback(ImagePickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectPhotos(final List<String> paths) {
        listener.fragment.post(new Runnable() {
            @Override
            public void run() {
                ((AppFeedbackPresenter) listener.fragment
                        .mIPresenterImp)
                        .onSelectImages(paths);
            }
        });
    }
}
