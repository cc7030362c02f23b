/*
 * Shows one game module's detail page: title, pictures, description, creation time and file size.
 * It also shows a download button when game info is available. open packs the module id and the
 * game info as JSON into an intent and launches this fragment through the activity launcher. At
 * view setup the presenter supplies the game info, and showDetail fills the views once a detail
 * bean arrives.
 */
package app.gamemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import net.playmods.R;
import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import app.crypto.DateUtils;
import app.crypto.ImageLoader;
import app.crypto.StreamUtil;
import app.gamemodule.bean.GameModulePicBean;
import app.gamemodule.view.GameModuleDetailView;
import app.fragment2.binding.BaseBindingFragment;
import game.module.presenter.GameDetailPresenter;

import app.launcher.ActivityLauncher;
import app.json.JsonParser;

import app.ui.item.GameModuleDetailBinding;
import app.ui.item.GameModulePictureBinding;

import java.util.List;

public class GameModuleDetailFragment extends BaseBindingFragment<GameDetailPresenter, GameModuleDetailBinding> implements GameModuleDetailView {

    /**
     * The extras use the keys _id and playmods_data, and whatever reads them must use the same
     * keys.
     */
    public static void open(Context context, String id, GameInfoAndTagBean gameInfoAndTagBean) {
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        // The game info travels as a JSON string, not as an object extra.
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(gameInfoAndTagBean, String.class));
        ActivityLauncher.startActivity(context, GameModuleDetailFragment.class, ActivityLauncher.getString(R.string.playmods_190_game_module_detail), intent);
    }

    @Override
    public void showDetail(GameModuleDetailBean data) {
        // The loading indicator is hidden before any view is filled, so it goes away even if a
        // later step fails.
        hideLoading();
        binding.title.setText(data.title);
        List<GameModulePicBean> picBeans = data.pics;
        // A detail without pictures skips this step. Otherwise each picture gets its own inflated
        // image view, added in list order before its image starts loading.
        if (picBeans != null) {
            for (GameModulePicBean bean : picBeans) {
                GameModulePictureBinding binding = new GameModulePictureBinding();
                binding.inflate(inflater);
                this.binding.pictures.addView(binding.picture);
                new ImageLoader.ImageLoaderBuilder().context(getContext()).url(bean.imageUrl).into(binding.picture).load();
            }
        }
        binding.description.setText(data.description);
        // Each of the time and size lines joins a localized label and a formatted value with %s%s,
        // so no separator is added between them.
        binding.time.setText(String.format("%s%s", context.getResources().getString(R.string.playmods_190_game_module_detail_time), DateUtils.formatDate(data.createTime)));
        binding.size.setText(String.format("%s%s", context.getResources().getString(R.string.playmods_190_game_module_detail_size), StreamUtil.formatSize(data.fileSize)));
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        // Without game info the whole download area is hidden. Otherwise a download button built
        // from the game's file data is added to it, and the three string arguments are passed to
        // that button unchanged.
        GameInfoAndTagBean bean = presenter.getGameInfo();
        if (bean == null) {
            binding.downloadContainer.setVisibility(View.GONE);
        } else {
            DownloadFileBean fileBean = DownloadFileBean.buildDownloadFileBean(bean.getGame());
            View gameView = LibApplication.instance.createDownloadButton(context, inflater, fileBean, "Details", "Mods", "Mods_模组详情按钮点击");
            binding.downloadContainer.addView(gameView);
        }
    }

    @Override
    public boolean hasDivider() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return "GameDetailModuleDetailFragment";
    }
}
