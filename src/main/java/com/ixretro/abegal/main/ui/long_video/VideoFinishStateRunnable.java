/*
 * Forwards a finish state from the player to the activity's videoFinishStateChange, as a task
 * posted to the UI thread.
 */
package com.ixretro.abegal.main.ui.long_video;

class VideoFinishStateRunnable implements Runnable {
    final VideoPlayListener listener;
    final int state;

    VideoFinishStateRunnable(final VideoPlayListener listener, final int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        this.listener.activity.videoFinishStateChange(this.state);
    }
}
