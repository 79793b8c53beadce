/*
 * Compound view for SD-card playback that inflates its layout, wires the controls and keeps two
 * pieces of state: play status and screen mode. Clicks update local state first and then notify
 * the TFVideoPlayerListener, while the host pushes device state back through play, stop,
 * setMaxSeek and seekProgress. The seek bar counts seconds. A drag suppresses incoming progress
 * until release, and only then is seek sent. The time label is redrawn from the seek bar whenever
 * its progress changes.
 */
package com.ixretro.abegal.main.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixretro.abegal.main.R;

import java.util.Locale;

/**
 * SD 卡（TF 卡）录像播放器视图：画面（TextureView，或可缩放的 ABVideoPlayer），控制条（播放/暂停、进度、
 * 时长、静音、回直播、全屏），加载与错误提示，全屏时的工具栏。按钮动作经 TFVideoPlayerListener 交给宿主，
 * 设备的进度（秒）由宿主经 setMaxSeek / seekProgress 送来。
 */
public class ABSDCardVideoPlayer extends ConstraintLayout {

    /**
     * Every call is guarded by a null check, so a player without a listener still toggles its own
     * play icon.
     */
    public interface TFVideoPlayerListener {
        void play();

        /**
         * Receives the seek bar position at the moment of pausing.
         */
        void stop(int progress);

        void seek(int progress);

        void full();

        void changeControllerPanel();

        void live();

        void IsMute();
    }

    /** 0 普通，1 全屏 */
    private int mScreen = 0;
    /** 0 停止，1 播放中 */
    private int mPlayStatus = 0;
    /**
     * Used as the total in the time label. When it is 0 or less, the seek bar maximum is used
     * instead.
     */
    private int mFileDuration = 0;
    /**
     * True while the user drags the seek bar. During that time seekProgress ignores device
     * updates.
     */
    private boolean mTracking = false;
    private TFVideoPlayerListener mListener;

    private TextureView mTextureView;
    private ABVideoPlayer mABTextureView;
    private ProgressBar mLoading;
    private ABPlayerErrorView mABPlayerErrorView;
    private Toolbar mFullToolBar;
    private LinearLayout mControllerPanel;
    private AppCompatImageView mPlay;
    private SeekBar mSeekBar;
    private TextView mTime;
    private AppCompatImageView mVoice;
    private AppCompatImageView mLive;
    private AppCompatImageView mFull;
    private ConstraintLayout mCLTips;
    private TextView mTVTips;
    private Button mBTTips;

    public ABSDCardVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public ABSDCardVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABSDCardVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.main_sdcard_video_player, this);
        mTextureView = view.findViewById(R.id.tv_sdcard_video_texture);
        mABTextureView = view.findViewById(R.id.abtv_sdcard_video);
        mLoading = view.findViewById(R.id.pb_sdcard_video_loading);
        mABPlayerErrorView = view.findViewById(R.id.pev_sdcard_video);
        mFullToolBar = view.findViewById(R.id.tl_sdcard_video_full);
        mControllerPanel = view.findViewById(R.id.ll_sdcard_video_panel);
        mPlay = view.findViewById(R.id.iv_sdcard_video_play);
        mSeekBar = view.findViewById(R.id.sb_sdcard_video);
        mTime = view.findViewById(R.id.tv_sdcard_video_time);
        mVoice = view.findViewById(R.id.iv_sdcard_video_voice);
        mLive = view.findViewById(R.id.iv_sdcard_video_live);
        mFull = view.findViewById(R.id.iv_sdcard_video_full);
        mCLTips = view.findViewById(R.id.cl_sdcard_video_tips);
        mTVTips = view.findViewById(R.id.tv_sdcard_video_tips);
        mBTTips = view.findViewById(R.id.bt_sdcard_video_tips);

        // Decides from local state rather than from the listener. The icon flips immediately and
        // the host is told afterwards, so while playing, a click stops playback and reports the
        // current position.
        mPlay.setOnClickListener(v -> {
            if (mPlayStatus == 1) {
                stop();
                if (mListener != null) mListener.stop(mSeekBar.getProgress());
            } else {
                // play() also hides the loading spinner, so a click to resume clears any loading
                // state.
                play();
                if (mListener != null) mListener.play();
            }
        });
        mVoice.setOnClickListener(v -> {
            if (mListener != null) mListener.IsMute();
        });
        mLive.setOnClickListener(v -> {
            if (mListener != null) mListener.live();
        });
        mFull.setOnClickListener(v -> {
            if (mListener != null) mListener.full();
        });
        // Only taps on the plain TextureView, not on the zoomable player, ask the host to toggle
        // the control panel.
        mTextureView.setOnClickListener(v -> {
            if (mListener != null) mListener.changeControllerPanel();
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for programmatic changes whenever the value actually changes, so
                // seekProgress and setFileDuration refresh the label.
                showTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears the flag before reporting so that later device progress is applied again.
                // The seek goes out once per drag, on release.
                mTracking = false;
                if (mListener != null) mListener.seek(seekBar.getProgress());
            }
        });
    }

    public void setTFVideoPlayerListener(TFVideoPlayerListener listener) {
        mListener = listener;
    }

    public void play() {
        mPlayStatus = 1;
        mPlay.setImageResource(R.drawable.ic_pause);
        hiddenLoading();
    }

    public void stop() {
        mPlayStatus = 0;
        mPlay.setImageResource(R.drawable.main_ic_play);
    }

    /**
     * Toggles only local state and the icon. Unlike a click, it does not notify the listener.
     */
    public void changePlayState() {
        if (mPlayStatus == 1) {
            stop();
        } else {
            play();
        }
    }

    public int getPlayStatus() {
        return mPlayStatus;
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    public void hiddenLoading() {
        mLoading.setVisibility(GONE);
    }

    public void showPanel() {
        mControllerPanel.setVisibility(VISIBLE);
    }

    public void changeControllerPanelVisibility(boolean hide) {
        mControllerPanel.setVisibility(hide ? GONE : VISIBLE);
    }

    public View getControllerPanel() {
        return mControllerPanel;
    }

    /**
     * Disabling the bar blocks dragging, so no seek can be reported to the listener.
     */
    public void setCanSeek(boolean canSeek) {
        mSeekBar.setEnabled(canSeek);
    }

    /** 录像的总长（秒） */
    public void setMaxSeek(int max) {
        mSeekBar.setMax(max);
    }

    /** 设备报告的播放进度（秒），拖动中不覆盖 */
    public void seekProgress(int progress) {
        // During a drag the device position is dropped, not queued. The next update after release
        // sets the bar.
        if (!mTracking) {
            mSeekBar.setProgress(progress);
        }
    }

    public void setFileDuration(int duration) {
        mFileDuration = duration;
        // Resetting to 0 refreshes the label only if the bar was not already at 0.
        mSeekBar.setProgress(0);
    }

    public void setFileDurationAndView(int duration) {
        // The explicit showTime(0) covers a bar that was already at 0. In that case setProgress
        // fires no change callback, and the label would keep the old total.
        setFileDuration(duration);
        mSeekBar.setMax(duration);
        showTime(0);
    }

    private void showTime(int progress) {
        // For example, with duration 0 and max 125, progress 75 shows 01:15/02:05.
        int total = mFileDuration > 0 ? mFileDuration : mSeekBar.getMax();
        // Minutes are not capped, so a 6000-second total prints as 100:00.
        mTime.setText(String.format(Locale.US, "%02d:%02d/%02d:%02d", progress / 60, progress % 60, total / 60, total % 60));
    }

    public void setVoiceResource(boolean isMute) {
        mVoice.setImageResource(isMute ? R.drawable.ic_mute_off : R.drawable.ic_mute_on);
    }

    public int getScreen() {
        return mScreen;
    }

    /**
     * Stores the screen mode only. Unlike gotoScreenNormal, it changes no view visibility.
     */
    public void setFullStatus(int screen) {
        mScreen = screen;
    }

    public void gotoScreenNormal() {
        mScreen = 0;
        mFullToolBar.setVisibility(GONE);
    }

    /** 云录像时间轴里只放 SD 卡录像：不要回直播和全屏 */
    public void hideViewForCloudRecord() {
        mLive.setVisibility(GONE);
        mFull.setVisibility(GONE);
    }

    public void resetScala() {
        // Undoes zoom and pan on the inner TextureView of the zoomable player, not on
        // mTextureView.
        TextureView textureView = mABTextureView.getTextureView();
        textureView.setScaleX(1f);
        textureView.setScaleY(1f);
        textureView.setTranslationX(0);
        textureView.setTranslationY(0);
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public ABVideoPlayer getABTextureView() {
        return mABTextureView;
    }

    public ABPlayerErrorView getABPlayerErrorView() {
        return mABPlayerErrorView;
    }

    public Toolbar getFullToolBar() {
        return mFullToolBar;
    }

    public AppCompatImageView getmPlay() {
        return mPlay;
    }

    public AppCompatImageView getLiveAppCompatImageView() {
        return mLive;
    }

    public ConstraintLayout getCLSdcardVideoPlayTips() {
        return mCLTips;
    }

    public TextView getTVSdcardVideoPlayTips() {
        return mTVTips;
    }

    public Button getBTSdcardVideoPlayTips() {
        return mBTTips;
    }
}
