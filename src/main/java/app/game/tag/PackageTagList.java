package app.game.tag;

import app.main.client.view.game.tag.PackageTagView;
import app.paging.BasePresenter;

/**
 * Holds no logic. All behaviour comes from BasePresenter for the tag view.
 */
public class PackageTagList extends BasePresenter<PackageTagView> {


}
