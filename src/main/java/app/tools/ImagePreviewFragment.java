/*
 * Shows one image file, taken from a FilePathFragment presenter, in a title page with a confirm
 * menu. onViewInflated finds the ImageView. Once the presenter exists, onPresenterCreated loads
 * the presenter's file into that ImageView.
 */
package app.tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.crypto.ImageLoader;
import app.fragment2.BaseTitleFragment;

import net.playmods.R;

public class ImagePreviewFragment extends BaseTitleFragment<FilePathFragment> {

    public ImageView imageView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item counts as confirmation: the activity reports RESULT_OK and closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // Draws into the imageView found in onViewInflated, so the view must be inflated before
        // the presenter reports that it was created.
        new ImageLoader.Builder()
                .setContext(activity)
                .setFile(presenter.getFile())
                .setImageView(imageView).show();
    }


    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        imageView = findView(R.id.layout_img);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_sure;
    }

    @Override
    public String getPageName() {
        return "CameraPhotoSelectFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_img;
    }

}
