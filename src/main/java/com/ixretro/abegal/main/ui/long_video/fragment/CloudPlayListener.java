/*
 * Receives callbacks from the long-video timeline player and applies them to the owning
 * CloudPlayFragment by writing its position, time-window and URL fields directly. Work that
 * touches views is posted to the UI thread through small Runnable tasks: loading, URL playback,
 * view change and finish state. startPlay resolves the chosen event (type 0) or long video (type
 * 1) into an OSS source URL and a time window. It then hands that result to PlayUrlTask.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.widget.long_video.LongVideoPlayInterface;
import com.ixretro.abegal.utils.ABLogUtil;

class CloudPlayListener implements LongVideoPlayInterface {
    final CloudPlayFragment cloudFragment;
    /**
     * The last requested play time, shared with ChangeViewTask, which reads it when it runs.
     */
    long playTime;

    CloudPlayListener(CloudPlayFragment cloudPlayFragment) {
        this.cloudFragment = cloudPlayFragment;
        playTime = 0;
    }

    @Override
    public void eventVideoLastAndNextState(int currentPosition, int lastPosition, int nextPosition, long time) {
        ABLogUtil.LOGI("setVideoPlayListener", "eventVideoLastAndNextState=" + "current="
                + currentPosition + "last=" + lastPosition + "next=" + nextPosition + "time=" + time, false);
        // Last and next positions are stored before the empty check, so they update even when
        // there are no events.
        cloudFragment.mLastEventVideoPosition = lastPosition;
        cloudFragment.mNextEventVideoPosition = nextPosition;

        if (cloudFragment.mEventVideoList.size() <= 0) {
            return;
        }
        if (currentPosition != -1 && currentPosition < cloudFragment.mEventVideoList.size()) {
            cloudFragment.positionForCurrentEventStartTime = cloudFragment.mEventVideoList.get(currentPosition).getCreateDate();
            // End equals creation time plus duration in seconds times 1000. For example,
            // createDate 5000 with duration "30" gives 35000. A non-numeric duration throws
            // NumberFormatException.
            cloudFragment.positionForCurrentEventEndTime = cloudFragment.mEventVideoList.get(currentPosition).getCreateDate() + Long.parseLong(cloudFragment.mEventVideoList.get(currentPosition).getDuration()) * 1000;
            // Called on the caller's thread, whereas filtratePosition posts the same change to the
            // UI thread.
            cloudFragment.changeViewForLastOrNext(currentPosition, time);
        }
    }

    @Override
    public void filtratePosition(int eventPosition, int longVideoPosition) {
        ABLogUtil.LOGI("setVideoPlayListener", "eventPosition=" + eventPosition + "longVideoPosition=" + longVideoPosition, false);
        // Any pending hasSolveInTime flag is cleared whenever the player picks a position.
        if (cloudFragment.hasSolveInTime) {
            cloudFragment.hasSolveInTime = false;
        }

        ThreadUtils.runOnUiThread(new ChangeViewTask(CloudPlayListener.this, eventPosition));

        cloudFragment.currentEventPosition = eventPosition;
        cloudFragment.currentLongVideoPosition = longVideoPosition;
    }

    @Override
    public void onlySeekForLongVideo(int longPosition) {
        cloudFragment.currentLongVideoPosition = longPosition;
    }

    @Override
    public void pause() {

        ABLogUtil.LOGI("setVideoPlayListener", "pause=", false);
        // Acts only when the fragment's mState is 4, by simulating a tap on the player's start
        // button.
        if (cloudFragment.mState == 4) {
            cloudFragment.binding.tsPlayerCameraCloud.startButtonClick();
        }
    }

    @Override
    public void reStartPlay(int type, int position) {
        ABLogUtil.LOGI("setVideoPlayListener", "reStartPlay=" + position, false);
    }

    @Override
    public void startPlay(int type, int position, long time) {
        // Stored first so that tasks posted afterwards read this time.
        playTime = time;
        ThreadUtils.runOnUiThread(new ShowLoadingTask(CloudPlayListener.this));
        ABLogUtil.LOGI("setVideoPlayListener", "startPlay=" + position, false);
        long startTime;
        long endTime = 0;
        long offsetTime = 0;
        // Type 0 reads the event list and type 1 reads the long-video list; in both,
        // encryptionSource gets the path plus the device token joined with the cloud plan.
        if (type == 0) {
            cloudFragment.videoUrl = OSSWapper.getInstance().encryptionSource(cloudFragment.mEventVideoList.get(position).getPath(), cloudFragment.mEventVideoList.get(position).getDeviceToken() + cloudFragment.mEventVideoList.get(position).getCloudPlan());
            startTime = cloudFragment.mEventVideoList.get(position).getCreateDate();
            // For example, createDate 10000, duration "60" and time 40000 give endTime 70000 and
            // offsetTime 30000.
            endTime = Integer.parseInt(cloudFragment.mEventVideoList.get(position).getDuration()) * 1000 + startTime;
            offsetTime = time - startTime;

            cloudFragment.binding.tsPlayerCameraCloud.setDeviceToken(cloudFragment.mEventVideoList.get(position).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + cloudFragment.mEventVideoList.get(position).getDeviceToken() + "offsetTime=" + offsetTime, false);
            cloudFragment.currentPlayType = 0;
        } else if (type == 1) {
            cloudFragment.videoUrl = OSSWapper.getInstance().encryptionSource(cloudFragment.mLongVideoList.get(position).getPath(), cloudFragment.mLongVideoList.get(position).getDeviceToken() + cloudFragment.mLongVideoList.get(position).getCloudPlan());
            startTime = cloudFragment.mLongVideoList.get(position).getCreateDate();
            endTime = Integer.parseInt(cloudFragment.mLongVideoList.get(position).getDuration()) * 1000 + startTime;
            offsetTime = time - startTime;

            cloudFragment.binding.tsPlayerCameraCloud.setDeviceToken(cloudFragment.mLongVideoList.get(position).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + cloudFragment.mLongVideoList.get(position).getDeviceToken() + "offsetTime=" + offsetTime, false);
            cloudFragment.currentPlayType = 1;
        } else {
            // Any other type leaves endTime 0, so the range check is false and videoUrl keeps its
            // previous value.
            startTime = 0;
        }
        // Strict bounds: a time equal to startTime counts as out of range, so playback starts at
        // the clip start with no offset.
        boolean timeIsInLongVideoRange = startTime < time && time < endTime;
        // Captured now, so a later change to videoUrl does not alter this task's URL.
        String realUrl = cloudFragment.videoUrl;
        ThreadUtils.runOnUiThread(new PlayUrlTask(CloudPlayListener.this, realUrl, timeIsInLongVideoRange, startTime, offsetTime));
    }

    @Override
    public void stop() {
        ABLogUtil.LOGI("setVideoPlayListener", "stop=", false);
    }


    @Override
    public void videoFinishState(int videoType) {
        ABLogUtil.LOGI("setVideoPlayListener", "videoFinishState=" + videoType, false);
        // Finish handling is posted because this callback may arrive off the UI thread.
        ThreadUtils.runOnUiThread(new FinishStateTask(CloudPlayListener.this, videoType));
    }

}
