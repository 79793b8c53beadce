/*
 * Callbacks from a video timeline to its player, covering start, restart, pause, seek, stop,
 * finish state and previous/next event positions.
 */
package com.ixretro.abegal.main.widget.long_video;

/**
 * 时间轴（ABPlayTimeLineView）通知播放方：type 0 事件视频，1 连续录像
 */
public interface LongVideoPlayInterface {

    void startPlay(int type, int position, long time);

    void reStartPlay(int type, int position);

    void pause();

    void onlySeekForLongVideo(int longPosition);

    void filtratePosition(int eventPosition, int longVideoPosition);

    void stop();

    void videoFinishState(int state);

    void eventVideoLastAndNextState(int currentPosition, int lastPosition, int nextPosition, long time);
}
