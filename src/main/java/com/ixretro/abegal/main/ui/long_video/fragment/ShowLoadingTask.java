/*
 * Runnable that shows the cloud fragment's player loading view with the localized loading text;
 * startPlay posts it before each play.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import com.ixretro.abegal.main.R;

class ShowLoadingTask implements Runnable {
    final CloudPlayListener listener;

    ShowLoadingTask(CloudPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.cloudFragment.showPlayerLoading(listener.cloudFragment.getString(R.string.loading));
    }
}
