/*
 * Fills the detail header's views from the game, version and detail beans in one pass: the icon
 * image with rounded corners, the type flag, name, version, magic-translate label, category, score
 * and download button. The version and the magic-translate label are hidden when their data is
 * empty. The label gets a click listener only when it is shown.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.Dimens;
import app.crypto.ImageLoader;
import app.ui.item.GameDetailHeader;

public class GameDetailHeaderLayout extends LinearLayout {

    public GameDetailHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindGameDetail(Context context, GameDetailHeader headerHolder, GameDetailBean gameDetailBean,
                               GameInfo gameInfo, VersionInfo versionInfo) {
        // icon
        ImageLoader.ImageLoaderBuilder builder = new ImageLoader.ImageLoaderBuilder();
        builder.setContext(context).setUrl(versionInfo.icon).setDefaultOptions().setImageView(headerHolder.icon).setRadius(Dimens.ICON_RADIUS).load();

        headerHolder.icon.setGameInfoFlag(gameInfo.appType);

        // 游戏名称
        headerHolder.name.setText(gameInfo.name);

        // 版本号
        if (TextUtils.isEmpty(versionInfo.versionName)) {
            // Only hides; nothing in this method makes the view visible again, so a holder reused
            // for another bind keeps a view hidden by an earlier one.
            headerHolder.version.setVisibility(View.GONE);
        } else {
            headerHolder.version.setText(versionInfo.getVersionName());
        }

        // 魔改信息
        AdBean magicTranslateBean = gameDetailBean.magicTranslate;
        // The label's click reads magicTranslate.id, so the label is clickable only when the entry
        // and its id exist.
        if (magicTranslateBean == null || TextUtils.isEmpty(magicTranslateBean.id)) {
            headerHolder.magicInfo.setVisibility(View.GONE);
        } else {
            headerHolder.magicInfo.setText(gameDetailBean.magicTranslate.name);
            headerHolder.magicInfo.setOnClickListener(new GameDetailHeaderClickListener(this,gameDetailBean, gameInfo, context));
        }

        headerHolder.category.setText(gameInfo.getSubName());

        // 评分
        headerHolder.score.setText(gameInfo.getScore());

        // 游戏下载按钮
        headerHolder.downBtn.bindGameInfoAtPosition(gameInfo, true, 1);
        headerHolder.downBtn.setShowDetailInfo(true);
    }

}
