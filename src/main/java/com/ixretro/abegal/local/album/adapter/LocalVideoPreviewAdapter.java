/*
 * Pages local videos, one player per path. convert prepares each player, loads its thumbnail and
 * routes its share and back buttons to the adapter's child click listener. When a page is
 * attached, its player is reset and started by clicking its start button; a state callback then
 * calls actionUp once the player reports "onPrepared". When a page is detached, its player is
 * reset, so only attached pages keep playing.
 */
package com.ixretro.abegal.local.album.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.local.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.localplayer.TvdStd;

import java.util.List;

public class LocalVideoPreviewAdapter extends LibBaseAdapter<String, BaseViewHolder> {

    public LocalVideoPreviewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        super.convert(helper, item);
        // The layout must hold a TvdStd under this id.
        TvdStd videoPlayer = (TvdStd) helper.getView(R.id.v_video_preview);
        videoPlayer.setUp(item, "", 0);
        // Registering the button ids lets the hosting screen handle share and back through the
        // adapter's child click callback, not inside the player.
        helper.addOnClickListener(videoPlayer.mShareBtn.getId());
        helper.addOnClickListener(videoPlayer.normalBackButton.getId());
        // The cover is drawn into the player's own thumbnail view, which is shown until playback
        // starts.
        ABGlideUtil.loadVideoCover(videoPlayer.thumbImageView, item);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        TvdStd videoPlayer = (TvdStd) holder.getView(R.id.v_video_preview);
        // Both the player and its start button must exist, because starting works by simulating a
        // click on that button.
        if (videoPlayer != null && videoPlayer.startButton != null) {
            // Resetting first clears any state left from an earlier attach before playback is
            // started again.
            videoPlayer.reset();
            // The callback is matched on the exact string "onPrepared"; other states are ignored.
            videoPlayer.setOnStateCallback(state -> {
                        if (state.equals("onPrepared")) {
                            videoPlayer.actionUp();
                        }
                    }
            );
            // Starts playback as though the user tapped the start button.
            videoPlayer.startButton.performClick();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder == null) return;
        TvdStd videoPlayer = (TvdStd) holder.getView(R.id.v_video_preview);
        if (videoPlayer != null && videoPlayer.startButton != null) {
            // Stopping here keeps a page that has scrolled away from playing.
            videoPlayer.reset();
        }
    }
}
