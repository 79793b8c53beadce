/*
 * Runnable that passes a finished video type to the cloud fragment's videoFinishStateChange when
 * it runs on the UI thread.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

class FinishStateTask implements Runnable {
    final CloudPlayListener listener;
    final int state;

    FinishStateTask(CloudPlayListener listener, int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        listener.cloudFragment.videoFinishStateChange(state);
    }
}
