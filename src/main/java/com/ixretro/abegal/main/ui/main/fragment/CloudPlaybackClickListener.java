/*
 * Click handler that restarts cloud playback on the given camera fragment: it shows a loading
 * indicator with the loading text, then resets the cloud player view and starts its video again.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import com.ixretro.abegal.main.R;

class CloudPlaybackClickListener implements View.OnClickListener{

    final MainCameraFragment fragment;

    CloudPlaybackClickListener(MainCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPlayerLoading(fragment.getString(R.string.loading));
        fragment.binding.tsPlayerCameraCloud.reset();
        fragment.binding.tsPlayerCameraCloud.startVideo();
    }
}
