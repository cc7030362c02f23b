/*
 * Turns a JSON list of face items from the arguments into a result bean and hands it to the view.
 * The list is parsed and shown at once on the calling thread, with no paging.
 */
package app.tools;

import android.os.Bundle;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import app.bean.ResultBean;
import app.json.JsonParser;
import app.paging.BasePresenter;
import app.view.FaceItemListView;

import java.util.List;

public class FaceItemListFragment extends BasePresenter<FaceItemListView> {

    @Override
    public void loadData() {
        super.loadData();
        // The JSON comes from arguments under "playmods_data". The parsed list is wrapped in an
        // ArrayDataBean so the view gets the same shape as a loaded result.
        String json = arguments.getString("playmods_data");
        List<FaceItemBean> items = JsonParser.getInstance().parseList(json, FaceItemBean.class);
        ResultBean<ArrayDataBean<FaceItemBean>> result = new ResultBean<>();
        result.data = new ArrayDataBean<>();
        result.data.list = items;
        view.showResult(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
