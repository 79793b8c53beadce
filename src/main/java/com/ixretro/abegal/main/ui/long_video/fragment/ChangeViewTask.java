/*
 * Runnable that calls the cloud fragment's changeViewForLastOrNext with its event position and the
 * listener's playTime, read when the task runs, not when it is built.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

class ChangeViewTask implements Runnable {
    final CloudPlayListener listener;
    final int position;

    ChangeViewTask(CloudPlayListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.cloudFragment.changeViewForLastOrNext(position,
                listener.playTime);
    }
}
