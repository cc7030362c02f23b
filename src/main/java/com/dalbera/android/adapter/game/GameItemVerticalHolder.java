/*
 * Binds one game entry in a vertical game list: it loads the version icon, shows the name and
 * attaches the download button. A click listener on the whole row opens the game's detail screen.
 * The views come from the FindView-annotated fields.
 */
package com.dalbera.android.adapter.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.widget.game.GameIconView;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.widget.recycler.BaseHolder;

import app.crypto.ImageLoader;

import ken.android.view.FindView;

/**
 * 竖向游戏列表样式
 */

public class GameItemVerticalHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(value = R.id.layout_download_vertical_item_icon)
    public GameIconView mGameIcon;
    @FindView(value = R.id.layout_download_vertical_item_name)
    public TextView mGameName;
    @FindView(value = R.id.layout_download_vertical_item_btn)
    public GameDownloadHorizontalIBtn mDownBtn;

    public GameItemVerticalHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The listener keeps a reference to this holder and reads its bound data at click time, so
        // one listener serves every item the recycled holder later shows.
        view.setOnClickListener(new GameItemClickListener(this));
    }

    @Override
    public void setEntityData(GameInfoAndTagBean gameInfoAndTagBean, int position) {
        super.setEntityData(gameInfoAndTagBean, position);
        GameInfo gameInfo = gameInfoAndTagBean.getGame();
        // getGame() and getVersionInfo() must return non-null values; a null from either throws
        // here, before any view is changed.
        VersionInfo info = gameInfo.getVersionInfo();

        new ImageLoader
                .Builder()
                .context(getContext())
                .url(info.icon)
                .centerCrop()
                .into(mGameIcon)
                .centerCrop()
                .load();
        mGameIcon.setGameInfoAndTagBean(gameInfoAndTagBean);
        mGameName.setText(gameInfo.name);
        mDownBtn.bindGameInfo(gameInfo, false);
    }
}
