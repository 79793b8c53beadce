/*
 * Receives timeline callbacks and drives the activity's cloud player from them. startPlay turns
 * the chosen event or long video into an encrypted URL, a start time and an offset, then queues a
 * loading indicator and a PlayCloudVideoRunnable on the UI thread. The position callbacks write
 * the activity's current, last and next indices and its start and end times, and they update the
 * last and next view. playbackTime is shared with ChangeLastOrNextViewRunnable, which reads it
 * when it runs.
 */
package com.ixretro.abegal.main.ui.long_video;

import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.databinding.MainLongVideoActivityBinding;
import com.ixretro.abegal.main.widget.long_video.LongVideoPlayInterface;
import com.ixretro.abegal.utils.ABLogUtil;

class VideoPlayListener implements LongVideoPlayInterface {
    /**
     * Holds the last offsetTime given to startPlay, on the same scale as createDate, and stays
     * zero until the first call.
     */
    long playbackTime;
    final LongVideoActivity activity;

    VideoPlayListener(final LongVideoActivity activity) {
        this.activity = activity;
        this.playbackTime = 0;
    }

    @Override
    public void startPlay(final int type, final int index, final long offsetTime) {
        this.playbackTime = offsetTime;
        // The loading indicator is queued before the isFinishing check, so it is posted even when
        // playback is then abandoned.
        activity.runOnUiThread(new ShowLoadingRunnable(this));
        if (activity.isFinishing()) {
            return;
        }
        ABLogUtil.LOGI("setVideoPlayListener", "startPlay=" + index, false);
        long eventStartTime = 0;
        long offsetDuration = 0;
        long eventEndTime = 0;
        // type 0: event video, type 1: long video
        if (type == 0) {
            activity.videoUrl = OSSWapper.getInstance().encryptionSource(activity.mEventVideoList.get(index).getPath(), activity.mEventVideoList.get(index).getDeviceToken() + activity.mEventVideoList.get(index).getCloudPlan());
            eventStartTime = activity.mEventVideoList.get(index).getCreateDate();
            // Duration is parsed as an integer and multiplied by 1000: createDate 10000 with
            // duration "30" gives an end of 40000, and offsetTime 25000 gives offsetDuration
            // 15000. A non-numeric duration throws NumberFormatException, and an out-of-range
            // index makes get throw.
            eventEndTime = eventStartTime + 1000 * Integer.parseInt(activity.mEventVideoList.get(index).getDuration());
            offsetDuration = offsetTime - eventStartTime;
            ((MainLongVideoActivityBinding) activity.binding).tsPlayerCameraCloud.setDeviceToken(activity.mEventVideoList.get(index).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + activity.mEventVideoList.get(index).getDeviceToken() + "offsetTime=" + offsetDuration, false);
            activity.currentPlayType = 0;
        } else if (type == 1) {
            activity.videoUrl = OSSWapper.getInstance().encryptionSource(activity.mLongVideoList.get(index).getPath(), activity.mLongVideoList.get(index).getDeviceToken() + activity.mLongVideoList.get(index).getCloudPlan());
            eventStartTime = activity.mLongVideoList.get(index).getCreateDate();
            eventEndTime = eventStartTime + 1000 * Integer.parseInt(activity.mLongVideoList.get(index).getDuration());
            offsetDuration = offsetTime - eventStartTime;
            ((MainLongVideoActivityBinding) activity.binding).tsPlayerCameraCloud.setDeviceToken(activity.mLongVideoList.get(index).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + activity.mLongVideoList.get(index).getDeviceToken() + "offsetTime=" + offsetDuration, false);
            activity.currentPlayType = 1;
        }
        boolean timeOffsetInRange = false;
        // Both bounds are exclusive, so an offset equal to the start or the end is out of range.
        // For any other type both times stay 0, the check is false and videoUrl keeps its previous
        // value.
        if (eventStartTime < offsetTime && offsetTime < eventEndTime) {
            timeOffsetInRange = true;
        }
        final String urlCloudTS = activity.videoUrl;
        activity.runOnUiThread(new PlayCloudVideoRunnable(this, urlCloudTS, timeOffsetInRange, eventStartTime, offsetDuration));
    }

    @Override
    public void reStartPlay(final int eventType, final int index) {
        ABLogUtil.LOGI("setVideoPlayListener", "reStartPlay=" + index, false);
    }

    @Override
    public void pause() {
        ABLogUtil.LOGI("setVideoPlayListener", "pause=", false);
        // Only in mState 4 is the player's start button clicked, and in any other state pause does
        // nothing beyond logging.
        if (this.activity.mState == 4) {
            ((MainLongVideoActivityBinding) this.activity.binding).tsPlayerCameraCloud.startButtonClick();
        }
    }

    @Override
    public void onlySeekForLongVideo(final int position) {
        activity.currentLongVideoPosition = position;
    }

    @Override
    public void filtratePosition(final int eventPosition, final int longVideoPosition) {
        ABLogUtil.LOGI("setVideoPlayListener", "eventPosition=" + eventPosition + "longVideoPosition=" + longVideoPosition, false);
        if (this.activity.hasSolveInTime) {
            this.activity.hasSolveInTime = false;
        }
        // The queued task reads playbackTime when it runs, and the two position fields below are
        // set after posting, not before.
        activity.runOnUiThread(new ChangeLastOrNextViewRunnable(this, eventPosition));
        activity.currentEventPosition = eventPosition;
        activity.currentLongVideoPosition = longVideoPosition;
    }

    @Override
    public void stop() {
        ABLogUtil.LOGI("setVideoPlayListener", "stop=", false);
    }

    @Override
    public void videoFinishState(final int state) {
        ABLogUtil.LOGI("setVideoPlayListener", "videoFinishState=" + state, false);
        activity.runOnUiThread(new VideoFinishStateRunnable(this, state));
    }

    @Override
    public void eventVideoLastAndNextState(final int currentePosition, final int lastPosition, final int nextPosition, final long time) {
        ABLogUtil.LOGI("setVideoPlayListener", "eventVideoLastAndNextState=" + "current=" + currentePosition + "last=" + lastPosition + "next=" + nextPosition + "time=" + time, false);
        // Last and next indices are stored before the empty-list check, so they update even when
        // there are no event videos.
        activity.mLastEventVideoPosition = lastPosition;
        activity.mNextEventVideoPosition = nextPosition;
        if (activity.mEventVideoList.size() <= 0) {
            return;
        }
        // A currentePosition of -1 or one outside the list leaves the start time, end time and
        // view unchanged. The end time uses long parsing, so duration "30" adds 30000.
        if (currentePosition != -1 && currentePosition < activity.mEventVideoList.size()) {
            activity.positionForCurrentEventStartTime = activity.mEventVideoList.get(currentePosition).getCreateDate();
            activity.positionForCurrentEventEndTime = activity.mEventVideoList.get(currentePosition).getCreateDate() + 1000 * Long.parseLong(activity.mEventVideoList.get(currentePosition).getDuration());
            // Unlike filtratePosition, this calls the view change directly instead of posting it
            // through runOnUiThread.
            activity.changeViewForLastOrNext(currentePosition, time);
        }
    }

}
