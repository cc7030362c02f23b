/*
 * Binds one screenshot of the game detail tab by loading the picture's address into the row's
 * image view.
 */
package com.dalbera.android.adapter.game.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.crypto.ImageLoader;

import ui.view.binding.DefaultLayoutBinding;

import net.playmods.R;

/**
 * One screenshot in the picture row of a game's detail tab.
 */
public class GamePictureHolder extends BaseNewHolder<GamePictureBean, DefaultLayoutBinding> {

    public GamePictureHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(GamePictureBean picture) {
        // The image view is looked up by id again on each bind, not kept from an earlier one.
        ImageView image = findViewById(R.id.game_detail_info_picture);
        // Uses the loader's default options.
        new ImageLoader.Builder().setContext(getContext()).setUrl(picture.src).setImageView(image).applyDefaultOptions().load();
    }
}
