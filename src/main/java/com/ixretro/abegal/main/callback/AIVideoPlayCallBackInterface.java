/*
 * Callback contract for starting playback of a device's video in a list item, and for stopping it.
 */
package com.ixretro.abegal.main.callback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.localplayer.TvdCloud;

public interface AIVideoPlayCallBackInterface {

    void playVideo(BaseViewHolder viewHolder, String mDeviceId, TvdCloud mTvdCloud);

    void stopVideo();
}
