/*
 * Restarts cloud playback for one list item when clicked, first showing the adapter's loading
 * state with the loading text, then resetting and starting the item's TvdCloud player.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.localplayer.TvdCloud;

class PlayerLoadingClickListener implements View.OnClickListener {
    final AICharacterDetailsAdapter adapter;
    final BaseViewHolder holder;

    PlayerLoadingClickListener(final AICharacterDetailsAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The loading view is shown before reset and startVideo so the item shows loading while
        // the player restarts.
        adapter.showPlayerLoading(holder, ABResourcesUtil.getString(R.string.loading));
        ((TvdCloud) holder.getView(R.id.ts_player_camera_cloud)).reset();
        ((TvdCloud) holder.getView(R.id.ts_player_camera_cloud)).startVideo();
    }
}
