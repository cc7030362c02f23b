/*
 * Parses a DataFilterParams from the JSON string stored under "playmods_data" during onCreate.
 * Subclasses such as AppDetailFragment read more keys from the same bundle.
 */
package app.tools;

import android.os.Bundle;

import app.data.params.DataFilterParams;
import app.json.JsonParser;
import app.paging.BasePresenter;

public class ItemDetailFragment extends BasePresenter
{
    public DataFilterParams item;

    public DataFilterParams getItem() {
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = savedInstanceState.getString("playmods_data");
        item = JsonParser.getInstance().parse(json,DataFilterParams.class);
    }
}
