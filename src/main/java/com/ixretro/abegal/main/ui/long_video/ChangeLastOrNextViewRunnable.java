/*
 * Hands an event position to the activity's changeViewForLastOrNext, together with the listener's
 * playbackTime as read when the task runs, not when it was queued.
 */
package com.ixretro.abegal.main.ui.long_video;

class ChangeLastOrNextViewRunnable implements Runnable {
    final VideoPlayListener listener;
    final int position;

    ChangeLastOrNextViewRunnable(final VideoPlayListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        this.listener.activity.changeViewForLastOrNext(this.position, this.listener.playbackTime);
    }
}
