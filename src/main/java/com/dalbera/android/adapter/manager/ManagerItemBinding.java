package com.dalbera.android.adapter.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds a download row of the game manager (fragment_game_download_item_ing and
 * fragment_game_download_item_success share their ids): icon, name, info line, the download
 * button and the delete icon.
 */
public class ManagerItemBinding extends LayoutBinding {
    public ImageView iconView;
    public TextView nameView;
    public TextView infoView;
    public GameDownloadHorizontalIBtn downButton;
    public ImageView deleteView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_download_item_ing;
    }

    @Override
    public void onBind(View root) {
        iconView = root.findViewById(R.id.fragment_game_download_item_icon);
        nameView = root.findViewById(R.id.fragment_game_download_item_name);
        infoView = root.findViewById(R.id.fragment_game_download_item_info);
        downButton = root.findViewById(R.id.fragment_game_download_item_btn);
        deleteView = root.findViewById(R.id.fragment_game_download_item_delete);
    }
}
