/*
 * Bottom bar of the game detail page, holding the download button and the comment button.
 * onFinishInflate finds both child views, and setGameInfoBean and showDownBtn then use them
 * without null checks, so those must run after inflation. onDestroy and clickDownBtn check for
 * null and can be called at any time.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;

/**
 * 描述: 游戏详情底部游戏下载控件，点评
 */
public class GameDetailBottomLayout extends ConstraintLayout {

    public GameDetailDownBtn mDownBtn = null;
    public View mCommentBtn = null;

    public GameDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mCommentBtn = findViewById(R.id.fragment_game_detail_comment_btn);
        mDownBtn = findViewById(R.id.fragment_game_detail_down_btn);
    }

    public void setGameInfoBean(GameInfoAndTagBean bean, boolean isCloudGame) {
        // Each call replaces the previous listener with one bound to the new bean. Android's
        // setOnClickListener also makes the view clickable again, undoing an earlier
        // showDownBtn(false).
        mCommentBtn.setOnClickListener(new CommentClickListener(this, bean));
        mDownBtn.setGameInfoBean(bean.getGame(), isCloudGame, 1);
    }

    public void onDestroy() {
        if (mDownBtn != null) {
            mDownBtn.removeListener();
        }
    }

    public void clickDownBtn() {
        if (mDownBtn != null) {
            mDownBtn.click(true);
        }
    }

    /**
     * INVISIBLE keeps the comment button's space in the layout; setClickable(false) stops taps on
     * the hidden view.
     */
    public void showDownBtn(boolean isSupport) {
        mDownBtn.setVisibility(VISIBLE);
        if (isSupport) {
            mCommentBtn.setVisibility(VISIBLE);
        } else {
            mCommentBtn.setVisibility(INVISIBLE);
        }
        mCommentBtn.setClickable(isSupport);
    }
}
