/*
 * Runs on the UI thread to start or switch cloud TS playback for one video. Unless the activity's
 * mState is 4 or 5, the player is first reset and set up with the new URL and then started. In
 * states 4 and 5 it keeps its current setup and changeUrl swaps the source. An in-range offset is
 * passed to whichever call runs, and a failed network check ends in the activity's networkError
 * instead.
 */
package com.ixretro.abegal.main.ui.long_video;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.databinding.MainLongVideoActivityBinding;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;

class PlayCloudVideoRunnable implements Runnable {
    final VideoPlayListener listener;
    final boolean timeOffsetInRange;
    final String urlCloudTS;
    final long eventStartTime;
    /**
     * Milliseconds from eventStartTime, not an absolute time: the listener passes offsetTime minus
     * createDate, so 25000 minus 10000 gives 15000.
     */
    final long offsetTime;

    PlayCloudVideoRunnable(final VideoPlayListener listener, final String urlCloudTS, final boolean timeOffsetInRange, final long eventStartTime, final long offsetTime) {
        this.listener = listener;
        this.urlCloudTS = urlCloudTS;
        this.timeOffsetInRange = timeOffsetInRange;
        this.eventStartTime = eventStartTime;
        this.offsetTime = offsetTime;
    }

    @Override
    public void run() {
        // mState is read when the task runs, not when it was queued, and it is read again below to
        // choose between startVideo and changeUrl.
        if (this.listener.activity.mState != 4 && this.listener.activity.mState != 5) {
            ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.actionUp();
            ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.reset();
            ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.setUp(this.urlCloudTS, "", 0);
        }
        ABLogUtil.LOGI("TAG", " 111 cloud play url : " + this.urlCloudTS, false);
        int netWorkState = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());
        // only network types 3 and 4 allow playback
        if (netWorkState == 3 || netWorkState == 4) {
            if (this.timeOffsetInRange) {
                if (this.listener.activity.mState != 4 && this.listener.activity.mState != 5) {
                    ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.startVideo(this.eventStartTime, this.offsetTime, this.timeOffsetInRange);
                } else {
                    ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.changeUrl(this.urlCloudTS, "", this.eventStartTime, this.offsetTime, this.timeOffsetInRange);
                }
            } else if (this.listener.activity.mState != 4 && this.listener.activity.mState != 5) {
                ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.startVideo(this.eventStartTime);
            } else {
                ((MainLongVideoActivityBinding) this.listener.activity.binding).tsPlayerCameraCloud.changeUrl(this.urlCloudTS, "", 0L, this.eventStartTime);
            }
            ((MainLongVideoActivityBinding) this.listener.activity.binding).ivPlayLongVideo.setSelected(true);
            return;
        }
        // Reached only for other network types, and by then the player may already have been reset
        // and set up but not started.
        this.listener.activity.networkError();
    }
}
