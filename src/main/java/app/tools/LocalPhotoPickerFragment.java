/*
 * Lets the user pick images from the media store, or take a new photo, up to maxCount. The chosen
 * paths go back through a PhotoCallback built from a binder in the launch bundle. onCreate
 * restores the paths already chosen, the limit and the callback. loadData reads images on a
 * background executor and posts them to the page callback, with a type 0 entry first. takePhoto
 * and onActivityResult add a camera shot, and onSelected forwards the paths and closes the
 * activity.
 */
package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;

import com.dalbera.android.bean.settings.LocalPhotoBean;
import com.dalbera.lib.provider.BaseProvider;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.callback.PhotoCallback;
import app.crypto.DateUtils;
import app.crypto.BackgroundExecutor;
import app.crypto.StreamUtil;
import app.crypto.HandlerUtils;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import app.paging.PagedPresenter;
import app.view.LocalPhotoPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalPhotoPickerFragment extends PagedPresenter<LocalPhotoPickerView, LocalPhotoBean> implements PhotoCallback {
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Defaults to 3 when the bundle has no "max". A value of 1 turns on single mode, which drops
     * the count from the title.
     */
    public int maxCount = 3;

    public boolean isSingleMode() {
        return singleMode;
    }

    public boolean singleMode = false;

    public boolean isFull()
    {
        // At the limit or above it, the picker counts as full. With maxCount 3, three chosen paths
        // make it full.
        return selectedPaths.size() >= maxCount;
    }

    public void takePhoto() {
        // photoFile must be set before the camera launches, because onActivityResult reads it back
        // to build the new item.
        photoFile = StreamUtil.createPhotoFile(activity, DateUtils.formatFileTime(System.currentTimeMillis()));
        launchCamera(photoFile);
    }

    public PhotoCallback callback;

    /**
     * Where the camera writes the photo being taken.
     */
    public File photoFile;

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onSelected(List<String> paths) {
        // A failure from the callback is caught and printed so the activity still finishes. With
        // no callback, the paths go nowhere.
        if (callback != null) {
            try {
                callback.onSelected(paths);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }


    public void removeSelected(String selectedPath) {
        selectedPaths.remove(selectedPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds the camera photo as a type 1 item when the camera returned RESULT_OK.
        hideLoading();
        // requestCode isn't checked, so any OK result is taken to be the photo in photoFile.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        LocalPhotoBean info = new LocalPhotoBean();
        info.uriStr = Uri.fromFile(photoFile).toString();
        info.filePath = photoFile.getAbsolutePath();
        info.setViewType(1);
        view.onPhotoAdded(info);
    }

    @Override
    public void loadData() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<AdItem> items = new ArrayList<>();
                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    cursor = activity.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                    // Rows come newest first by modification time. Each becomes a type 1 item
                    // holding a content URI built from the row id and the file path from the DATA
                    // column.
                    while (cursor != null && cursor.moveToNext()) {
                        LocalPhotoBean info = new LocalPhotoBean();
                        info.setViewType(1);
                        String id = BaseProvider.getString(cursor, MediaStore.Images.Media._ID);
                        info.uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                        info.filePath = BaseProvider.getString(cursor, MediaStore.Images.Media.DATA);
                        items.add(info);

                    }
                    LocalPhotoBean header = new LocalPhotoBean();
                    header.setViewType(0);
                    // The type 0 header goes in at index 0 only if the loop finishes. If the query
                    // throws, the items read so far are posted without it, and the cursor is still
                    // closed in finally.
                    items.add(0, header);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    BaseProvider.closeCursor(cursor);
                }

                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        // Results that arrive after the activity has begun to finish are dropped.
                        if (activity.isFinishing()) {
                            return;
                        }
                        pageCallback.onSuccess(new ResultBean.PageResultBuilder().setItems(items).build());
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = savedInstanceState.getString("playmods_data");
        // A null parse result leaves the selection empty, so only a parsed list adds paths.
        List<String> imageList = JsonParser.getInstance().parseList(json, String.class);
        if (imageList != null) {
            selectedPaths.addAll(imageList);
        }
        maxCount = savedInstanceState.getInt("max", 3);
        singleMode = maxCount == 1;
        // A callback exists only when the launch bundle carries a binder. Otherwise onSelected
        // just closes the activity.
        IBinder binder = ActivityLauncher.getBinder(savedInstanceState);
        if (null != binder) {
            callback = PhotoCallback.Stub.asInterface(binder);
        }
    }

    public void addSelected(String filePath) {
        selectedPaths.add(filePath);
    }

    public boolean isSelected(String filePath) {
        return selectedPaths.contains(filePath);
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    @Override
    public String getTitle() {
        // With a limit of 3 and two paths chosen, the title becomes the base title followed by
        // "(2/3)".
        return singleMode ? super.getTitle() : super.getTitle() + "(" + selectedPaths.size() + "/" + String.valueOf(maxCount) + ")";
    }

    public int getMaxCount() {
        return maxCount;
    }
}
