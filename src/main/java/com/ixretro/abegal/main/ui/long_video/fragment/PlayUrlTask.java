/*
 * Starts or switches cloud playback on the UI thread for a URL resolved in
 * CloudPlayListener.startPlay. The fragment's mState decides whether the player is rebuilt or only
 * its URL is changed. The network type decides whether anything plays at all. inRange decides
 * whether playback seeks offsetTime into the clip or starts from startTime.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;

class PlayUrlTask implements Runnable {
    final CloudPlayListener listener;
    final String url;
    final boolean inRange;
    final long startTime;
    final long offsetTime;

    PlayUrlTask(CloudPlayListener listener, String url, boolean inRange, long startTime, long offsetTime) {
        this.listener = listener;
        this.url = url;
        this.inRange = inRange;
        this.startTime = startTime;
        this.offsetTime = offsetTime;
    }

    @Override
    public void run() {
        // in states 4 and 5 the loaded player is kept and only the url is switched
        if (listener.cloudFragment.mState != 4
                && listener.cloudFragment.mState != 5) {
            // Order matters: the player is released, reset and then set up, so the new URL loads
            // from a clean state before startVideo.
            listener.cloudFragment.binding.tsPlayerCameraCloud.actionUp();
            listener.cloudFragment.binding.tsPlayerCameraCloud.reset();
            listener.cloudFragment.binding.tsPlayerCameraCloud.setUp(url, "", 0);
        }
        ABLogUtil.LOGI("TAG", " 111 cloud play url : " + url, false);
        int netWorkState = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());

        // playback only on network types 3 and 4
        if (netWorkState == 3
                || netWorkState == 4) {
            // In range, the clip is entered at an offset; for example, startTime 10000 and
            // offsetTime 30000 seek 30 seconds in.
            if (inRange) {
                if (listener.cloudFragment.mState == 4
                        || listener.cloudFragment.mState == 5) {
                    listener.cloudFragment.binding.tsPlayerCameraCloud.changeUrl(url, "", startTime, offsetTime, inRange);
                } else {
                    listener.cloudFragment.binding.tsPlayerCameraCloud.startVideo(startTime,offsetTime,inRange);
                }
            } else {
                if (listener.cloudFragment.mState == 4
                        || listener.cloudFragment.mState == 5) {
                    // The out-of-range changeUrl overload passes 0L and startTime, not an offset.
                    listener.cloudFragment.binding.tsPlayerCameraCloud.changeUrl(url, "", 0L, startTime);
                } else {
                    listener.cloudFragment.binding.tsPlayerCameraCloud.startVideo(startTime);
                }
            }
            // The play button is marked selected only after a play or URL-change call.
            listener.cloudFragment.binding.ivPlayLongVideo.setSelected(true);
        } else {
            // On other network types nothing plays; outside states 4 and 5 the player has already
            // been reset above.
            listener.cloudFragment.networkError();
        }
    }
}
