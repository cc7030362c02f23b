/*
 * Opens the comment page for the listener's game, using the layout's context and the game's id as
 * a string.
 */
package com.dalbera.android.widget.game.detail;

import core.common.app.page.router.PageRouter;

public class OpenCommentRunnable implements Runnable {

    public final CommentClickListener listener;

    public OpenCommentRunnable(CommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PageRouter.openGameComment(listener.layout.getContext(), String.valueOf(listener.bean.getGame().id));
    }
}
