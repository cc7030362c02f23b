package core.common.lib.model;

import common.lib.core.view.LoadingView;

/**
 * A page that only shows a notice and a button that closes it.
 */
public interface NoticeView extends LoadingView {
}
