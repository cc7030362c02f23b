package app.view;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.presenter.PagedListPresenter;

/**
 * View of the photo picker (LocalPhotoPickerFragment): the photos of the device as a list, and a
 * photo just taken with the camera.
 */
public interface LocalPhotoPickerView extends PagedListPresenter<LocalPhotoBean> {

    /**
     * The camera took a photo; the picker selects it.
     */
    void onPhotoAdded(LocalPhotoBean photo);
}
