/*
 * Holds the pictures for a viewer, plus the index to start at and a flag, all read from the bundle
 * in onCreate. The getters only return what onCreate stored.
 */
package app.tools;

import android.os.Bundle;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.json.JsonParser;
import app.paging.BasePresenter;
import app.view.PictureViewerView;

import java.util.ArrayList;

public class PictureViewerFragment extends BasePresenter<PictureViewerView>
{
    public int pictureIndex = 0;
    public boolean flagged = false;
    public ArrayList<PictureViewItemBean> pictures = new ArrayList<>();


    public ArrayList<PictureViewItemBean> getPictures() {
        return pictures;
    }

    public int getPictureIndex() {
        return pictureIndex;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle defaults apply when keys are missing: index 0 and flag false. The pictures come
        // from the JSON list under "playmods_data".
        pictureIndex = savedInstanceState.getInt("index");
        flagged = savedInstanceState.getBoolean("flag");
        String json = savedInstanceState.getString("playmods_data");
        pictures.addAll(JsonParser.getInstance().parseList(json, PictureViewItemBean.class));
    }
}
