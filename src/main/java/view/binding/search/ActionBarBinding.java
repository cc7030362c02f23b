package view.binding.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binding of the search title bar (actionbar_search_layout, an ActionBarSearchLayout): the start
 * button, the main-page logo, the search box (searchIcon: magnifier, input and clear button) and
 * the sub-page end view.
 */
public class ActionBarBinding extends LayoutBinding {

    public ImageView startButton;
    public View mainView;
    public View searchIcon;
    public EditText searchInput;
    public ImageView clearButton;
    public View endView;

    @Override
    public int getLayoutId() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public void onBind(View root) {
        startButton = (ImageView) root.findViewById(R.id.actionbar_search_start);
        mainView = root.findViewById(R.id.actionbar_search_main);
        searchIcon = root.findViewById(R.id.actionbar_search_box);
        searchInput = (EditText) root.findViewById(R.id.actionbar_search_input);
        clearButton = (ImageView) root.findViewById(R.id.actionbar_search_clear);
        endView = root.findViewById(R.id.actionbar_search_end);
    }
}
