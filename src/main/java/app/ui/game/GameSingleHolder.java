package app.ui.game;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback.PositionedActionListener;
import app.crypto.ImageLoader;
import app.game.callback.GameListCallback;
import app.recycler.ItemViewHolder;
import app.ui.item.DownloadItemBinder;

/**
 * One game row with its download button (layout_download_horizontal_item): icon with the mod/bt
 * flag, name, sub name, the tags on the extra line, and the button bound to the game's newest
 * version. Used alone (home cards) and as the row of the game lists (BaseGameListFragment), which
 * set it up through the chain of setters named after their own hooks: rank shown, rank offset,
 * delete allowed, state refresh, background, list callback and the download report info.
 */
public class GameSingleHolder extends ItemViewHolder<GameInfoAndTagBean, DownloadItemBinder> {

    /**
     * Background resource of the row (a colour or a drawable); 0 keeps the layout's own.
     */
    public int itemBackground;

    /**
     * Ranking lists show "rank. name", the rank being the row position plus one plus rankOffset.
     */
    public boolean showRank;
    public int rankOffset;

    /**
     * Lists that allow it show a delete button, which takes the row out through the callback.
     */
    public boolean showDelete;

    /**
     * Whether refreshState() reads the download state of the bound game again.
     */
    public boolean refreshDownloadState;

    public GameListCallback gameListCallback;

    public GameSingleHolder(DownloadItemBinder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public GameSingleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameListCallback != null && data != null) {
                    gameListCallback.removeItem(data);
                }
            }
        });
    }

    @Override
    public void bindData(GameInfoAndTagBean bean) {
        super.bindData(bean);
        if (bean == null) {
            return;
        }
        GameInfo game = bean.getGame();
        new ImageLoader.Builder().setContext(context).setUrl(game.getVersionInfo().icon).iconStyle().setImageView(binding.icon).load();
        binding.icon.setGameInfoFlag(game.appType);
        binding.name.setText(showRank ? (getItemPosition() + 1 + rankOffset) + ". " + game.getName() : game.getName());
        binding.subName.setText(game.getSubName());
        CharSequence tags = bean.getTag();
        binding.extraView.setText(tags);
        if (binding.extraView.getVisibility() != View.GONE) {
            binding.extraView.setVisibility(TextUtils.isEmpty(tags) ? View.INVISIBLE : View.VISIBLE);
        }
        binding.deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        binding.downButton.bindGameInfo(game, true);
        if (itemBackground != 0) {
            binding.rootLayout.setBackgroundResource(itemBackground);
        }
        if (gameListCallback != null) {
            gameListCallback.onBindItem(bean);
        }
    }

    @Override
    public void refreshState() {
        super.refreshState();
        if (refreshDownloadState && data != null) {
            binding.downButton.bindGameInfo(data.getGame(), true);
        }
    }

    /**
     * Sets the row background (a colour or drawable resource) now and for later binds.
     */
    public GameSingleHolder setItemBackground(int resId) {
        itemBackground = resId;
        if (resId != 0) {
            binding.rootLayout.setBackgroundResource(resId);
        }
        return this;
    }

    public GameSingleHolder setStyleRes(int resId) {
        return setItemBackground(resId);
    }

    public GameSingleHolder setBackgroundColorRes(int resId) {
        return setItemBackground(resId);
    }

    /**
     * The background under the name the game lists use (their item spacing hook); 0 keeps the
     * layout's own.
     */
    public GameSingleHolder setItemSpacing(int resId) {
        return setItemBackground(resId);
    }

    /**
     * Shows the rank before the name (the ranking lists turn it on).
     */
    public GameSingleHolder setEmptyEnabled(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    /**
     * Added to the rank, for a list that continues an earlier one.
     */
    public GameSingleHolder setColumnCount(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    /**
     * Shows the delete button of the row.
     */
    public GameSingleHolder setHeaderEnabled(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    /**
     * Makes refreshState() read the download state again.
     */
    public GameSingleHolder setRefreshEnabled(boolean refreshDownloadState) {
        this.refreshDownloadState = refreshDownloadState;
        return this;
    }

    /**
     * The list told of each bound row and asked to remove a deleted one.
     */
    public GameSingleHolder setGameListCallback(GameListCallback callback) {
        this.gameListCallback = callback;
        return this;
    }

    /**
     * Page, source and extra of the download reports of the row's button.
     */
    public GameSingleHolder setReportInfo(String page, String source, String extra) {
        binding.downButton.setStatsAll(page, source, extra);
        return this;
    }

    /**
     * A tap on the row reports the bound game to the listener.
     */
    public GameSingleHolder setOnItemActionListener(PositionedActionListener<GameInfoAndTagBean> listener) {
        setItemActionListener(listener);
        return this;
    }
}
