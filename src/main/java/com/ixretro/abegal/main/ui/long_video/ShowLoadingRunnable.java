/*
 * Shows the activity's player loading indicator with the loading text, as a task posted to the UI
 * thread before playback starts.
 */
package com.ixretro.abegal.main.ui.long_video;

import com.ixretro.abegal.main.R;

class ShowLoadingRunnable implements Runnable {
    final VideoPlayListener listener;

    ShowLoadingRunnable(final VideoPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.showPlayerLoading(this.listener.activity.getString(R.string.loading));
    }
}
