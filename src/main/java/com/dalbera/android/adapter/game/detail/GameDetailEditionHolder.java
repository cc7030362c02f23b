/*
 * Binds the header card of a game edition: the icon is loaded at 60dp, and the name, score,
 * version name and download button are filled in. An editor recommendation line is shown only when
 * that text is non-empty.
 */
package com.dalbera.android.adapter.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.crypto.ScreenHelper;
import app.crypto.ImageLoader;

import ui.view.databinding.GameDetailEditionBinding;

public class GameDetailEditionHolder extends BaseNewHolder<GameInfoAndTagBean, GameDetailEditionBinding> {

    public GameDetailEditionHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(GameInfoAndTagBean gameInfoAndTagBean) {
        super.setEntityData(gameInfoAndTagBean);
        GameInfo gameInfo = gameInfoAndTagBean.getGame();
        // getGame() and getVersionInfo() must be non-null, because their fields are read below
        // without checks.
        VersionInfo info = gameInfo.getVersionInfo();
        new ImageLoader.Builder().context(getContext()).url(info.icon).centerCrop().into(mViewBinding.icon).size(ScreenHelper.getInstance().dp(60.0F)).load();
        mViewBinding.icon.setGameInfoAndTagBean(gameInfoAndTagBean);
        mViewBinding.name.setText(gameInfo.getName());
        mViewBinding.score.setText(gameInfo.getScore());
        mViewBinding.version.setText(info.versionName);
        mViewBinding.downloadBtn.setGameInfoBean(gameInfo, true);
        // Both branches set the visibility, so a recycled holder never keeps an earlier game's
        // recommendation; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(gameInfo.editorRecommend)) {
            mViewBinding.editorRecommend.setVisibility(View.GONE);
        } else {
            mViewBinding.editorRecommend.setText(gameInfo.editorRecommend);
            mViewBinding.editorRecommend.setVisibility(View.VISIBLE);
        }
    }
}
