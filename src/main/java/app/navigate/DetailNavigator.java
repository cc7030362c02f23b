/*
 * Builds intents for the game detail pager and the picture viewer, then passes each to the
 * inherited startFragmentWithIntent with a localized title. The three openDetail methods chain
 * together. Each one fills one more flag, defaulting to false, until openDetailWithOptions puts
 * every flag into the intent as an extra.
 */
package app.navigate;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.crypto.FileUtils;
import app.json.JsonParser;
import app.game.detail.GameDetailPagerFragment;
import app.fragment.settings.PictureViewFragment;
import app.launcher.ActivityLauncher;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

public class DetailNavigator extends ActivityLauncher {
    /**
     * Opens a download page in the browser, which handles the file it serves.
     */
    public static void openDownloadPage(Context context, String url) {
        FileUtils.openUrl(context, url);
    }

    public static void openDetailById(Context context, String id) {
        // Neither refreshes nor jumps to the comments.
        openDetailWithFlag(context, id, false);
    }

    public static void openDetailWithFlag(Context context, String id, boolean refresh) {
        openDetailWithOptions(context, id, refresh, false);
    }

    /**
     * 打开详情
     *
     * @param id          详情ID
     * @param jumpComment 跳转到评论
     */
    public static void openDetailWithOptions(Context context, String id, boolean refresh, boolean jumpComment) {
        Intent bundle = new Intent();
        bundle.putExtra("_id", id);
        // The refresh flag uses the plain key flag; openPictureViewer reuses that same key for
        // cacheLarge.
        bundle.putExtra("flag", refresh);
        bundle.putExtra("title_linear", false);
        bundle.putExtra("flag_comment", jumpComment);
        startFragmentWithIntent(context, GameDetailPagerFragment.class, ActivityLauncher.getString(R.string.playmods_text_detail), bundle);
    }

    public static void openPictureViewer(Context context, List<PictureViewItemBean> pictureItemBeans, int position, boolean cacheLarge) {
        // The items are copied into a fresh ArrayList, which is serialized to JSON as the
        // playmods_data extra. The position goes as index and cacheLarge goes as flag.
        ArrayList<PictureViewItemBean> beans = new ArrayList<PictureViewItemBean>();
        beans.addAll(pictureItemBeans);
        Intent intent = new Intent();
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(beans));
        intent.putExtra("index", position);
        intent.putExtra("flag", cacheLarge);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("hide_nav", true);
        startFragmentWithIntent(context, PictureViewFragment.class, ActivityLauncher.getString(R.string.playmods_text_picture_view), intent);
    }


}
