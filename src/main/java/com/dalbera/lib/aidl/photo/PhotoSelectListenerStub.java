package com.dalbera.lib.aidl.photo;

import java.util.List;

import app.callback.PhotoCallback;

/**
 * Receiving side of the photo picker: the picked paths arrive in {@link #onSelectPhotos}.
 */
public abstract class PhotoSelectListenerStub extends PhotoCallback.Stub {

    @Override
    public void onSelected(List<String> paths) {
        onSelectPhotos(paths);
    }

    public abstract void onSelectPhotos(List<String> paths);
}
