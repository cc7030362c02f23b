package app.view;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import app.bean.ResultBean;

/**
 * View of the face list presenter (FaceItemListFragment): shows the faces it parsed.
 */
public interface FaceItemListView {
    void showResult(ResultBean<ArrayDataBean<FaceItemBean>> result);
}
