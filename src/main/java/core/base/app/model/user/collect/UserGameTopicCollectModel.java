package core.base.app.model.user.collect;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.common.base.view.DataListView;
import app.compilation.ui.CompilationListener;

/**
 * The collected topics list as its presenter sees it; topics uncollected elsewhere leave it
 * through the CompilationManager's callbacks.
 */
public interface UserGameTopicCollectModel extends DataListView<CompilationsItem>, CompilationListener {
}
