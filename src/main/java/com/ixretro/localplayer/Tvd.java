/*
 * Starting a clip replaces any other player's playback, adds a fresh TTextureView and creates a
 * new TMediaPlayer that prepares asynchronously. onPrepared then seeks and starts playback if
 * playWhenReady is still set. While the state is PLAYING, a self-reposting task feeds the progress
 * bar and listener. changeUrl on the current player keeps its texture view and only replaces the
 * MediaPlayer. Every MediaPlayer callback first checks that it comes from the current mediaPlayer,
 * so a released player's late events are dropped. reset tears everything down in reverse order,
 * and the static helpers act on whichever player MCurrentTvd holds.
 */
package com.ixretro.localplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.localplayer.videointerface.VideoProgressChangeInterface;

/**
 * The project's video player view: a MediaPlayer drawing on a TTextureView, with a thumb, a start
 * button and a progress bar. One player plays at a time (MCurrentTvd). Its state changes reach the
 * OnStateCallback by name (onStateNormal, onStatePreparing, onPreparingChangingUrl, onPrepared,
 * onStatePlaying, onStatePause, onStateAutoComplete, onError and onStateError) and its position
 * the progress listener, offset by the start time the clip was started with.
 */
public abstract class Tvd extends FrameLayout implements View.OnClickListener, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "Tvd";

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGING_URL = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    /** How TTextureView sizes the video: 0 fit, 1 stretch to the parent, 2 fill the parent, 3 own size. */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
    /**
     * startVideo sets this and reset clears it. Because starting one player resets the previous
     * one, the static helpers below only ever act on a single player.
     */
    public static Tvd MCurrentTvd;
    /**
     * True only between a goOnPlayOnPause that actually paused playback and the next
     * goOnPlayOnResume, so resuming never restarts a clip the user paused.
     */
    private static boolean sPausedByLifecycle;

    public interface OnStateCallback {
        void onStateChange(String state);
    }

    public int state = STATE_NORMAL;
    public int screen = SCREEN_NORMAL;
    public TDataSource mTDataSource;
    /** Where playback starts once prepared, in ms. */
    public long seekToInAdvance;
    public ViewGroup textureViewContainer;
    public ImageView thumbImageView;
    public TextView startButton;
    public ProgressBar progressBar;

    /**
     * Replaced on every prepare. Callbacks compare their MediaPlayer against this field to ignore
     * events from a released or superseded player.
     */
    TMediaPlayer mediaPlayer;
    private TTextureView textureView;
    private Surface surface;
    /**
     * Added to the position reported to the progress listener, and zeroed by reset.
     */
    private long startTime;
    private float speed = 1f;
    private boolean hideStart;
    private OnStateCallback onStateCallback;
    private VideoProgressChangeInterface progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task stops reposting itself once playback leaves PLAYING or the player is
            // released; onStatePlaying posts it again.
            if (state != STATE_PLAYING || mediaPlayer == null) {
                return;
            }
            long position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            // The multiplication happens in long before the division. Example: position 1500 of
            // duration 6000 gives 1500*100/6000 = 25. A duration of zero or below gives 0 instead
            // of dividing by zero.
            int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
            progressBar.setProgress(percent);
            if (progressListener != null) {
                // The last argument is the absolute time: startTime 1000000 plus position 1500
                // gives 1001500.
                progressListener.progress(percent, position, duration, startTime + position);
            }
            postDelayed(this, 300);
        }
    };

    /**
     * Hides only the start button, and only if the clip is still playing when the task runs, so a
     * pause within the delay keeps the button visible.
     */
    private final Runnable hideControls = () -> {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(GONE);
        }
    };

    public Tvd(Context context) {
        this(context, null);
    }

    public Tvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs here, inside the super constructor, before any subclass field is
        // assigned. A subclass must therefore return a constant and must not read its own state.
        inflate(context, getLayoutId(), this);
        setBackgroundColor(Color.BLACK);
        textureViewContainer = findViewById(R.id.tvd_surface_container);
        thumbImageView = findViewById(R.id.tvd_thumb);
        startButton = findViewById(R.id.tvd_start);
        progressBar = findViewById(R.id.tvd_progress);
        startButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        // Gives the view its idle look, with the thumb shown, progress at 0 and the play text,
        // even before any url is set.
        onStateNormal();
    }

    public abstract int getLayoutId();

    public void setUp(String url, String title, int screen) {
        mTDataSource = new TDataSource(url, title);
        this.screen = screen;
        onStateNormal();
    }

    public void setOnStateCallback(OnStateCallback callback) {
        onStateCallback = callback;
    }

    public void setProgressListener(VideoProgressChangeInterface listener) {
        progressListener = listener;
    }

    public TMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void startVideo() {
        startVideo(0);
    }

    /** Plays from the start; the reported time is startTime plus the position. */
    public void startVideo(long startTime) {
        startVideo(startTime, 0, false);
    }

    /** As startVideo(startTime), starting offsetTime ms in when inRange. */
    public void startVideo(long startTime, long offsetTime, boolean inRange) {
        // There is nothing to play until setUp or changeUrl has supplied a data source.
        if (mTDataSource == null) {
            return;
        }
        // Resetting the previous player releases its MediaPlayer and surface, so only one clip
        // plays at a time.
        if (MCurrentTvd != null && MCurrentTvd != this) {
            MCurrentTvd.reset();
        }
        MCurrentTvd = this;
        this.startTime = startTime;
        // Example: startVideo(t, 4000, true) seeks 4 s in once prepared. With inRange false,
        // playback starts at 0 whatever offsetTime is.
        seekToInAdvance = inRange ? offsetTime : 0;
        // The texture's surface arrives later, in onSurfaceTextureAvailable, and is attached then
        // to the MediaPlayer that prepare creates below.
        addTextureView();
        onStatePreparing();
        prepare();
    }

    /** Switches the playing player to another url, starting seekToInAdvance ms in. */
    public void changeUrl(String url, String title, long seekToInAdvance, long startTime) {
        mTDataSource = new TDataSource(url, title);
        // A player that is not current, or has no texture view, takes the full start path.
        // Otherwise the view and surface are kept and only the MediaPlayer is replaced, with the
        // thumb staying hidden in PREPARING_CHANGING_URL.
        if (MCurrentTvd != this || textureView == null) {
            startVideo(startTime, seekToInAdvance, true);
            return;
        }
        this.startTime = startTime;
        this.seekToInAdvance = seekToInAdvance;
        onStatePreparingChangingUrl();
        prepare();
    }

    public void changeUrl(String url, String title, long startTime, long offsetTime, boolean inRange) {
        // The offset counts only when inRange. The arguments are passed on in a different order:
        // the seek comes before startTime.
        changeUrl(url, title, inRange ? offsetTime : 0, startTime);
    }

    /** Plays, pauses or resumes, as the start button does. */
    public void startButtonClick() {
        if (state == STATE_PLAYING) {
            pause();
        } else if (state == STATE_PAUSE) {
            play();
        } else if (state != STATE_PREPARING && state != STATE_PREPARING_CHANGING_URL && state != STATE_PREPARED) {
            startVideo(startTime);
        }
    }

    /** Stops and releases playback; the player shows its thumb again. */
    public void reset() {
        // The static is cleared only if it still points here, so resetting an idle player leaves
        // the current one alone.
        if (MCurrentTvd == this) {
            MCurrentTvd = null;
        }
        releaseMediaPlayer();
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        startTime = 0;
        onStateNormal();
    }

    /** The end of a touch on the player: while it plays the controls hide again after a while. */
    public void actionUp() {
        removeCallbacks(hideControls);
        // Drops any pending hide, so the 2.5 s countdown restarts with each touch.
        postDelayed(hideControls, 2500);
    }

    public void hideStart(boolean hide) {
        hideStart = hide;
        updateStartButton();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_PLAYING) {
            applySpeed();
        }
    }

    public Bitmap getSnapImage() {
        return textureView == null ? null : textureView.getBitmap();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            startButtonClick();
        } else if (v == textureViewContainer) {
            // A tap on the video shows the start button again, unless it is hidden or a load is
            // running; actionUp below then schedules hiding it.
            updateStartButton();
        }
        actionUp();
    }

    void prepare() {
        // Every prepare builds a new TMediaPlayer, so a failed or finished player is never reused.
        // Releasing the old one also stops the progress task.
        releaseMediaPlayer();
        mediaPlayer = new TMediaPlayer(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(mTDataSource.url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            ABLogUtil.LOGE(TAG, "prepare " + mTDataSource.url + " : " + e, false, false);
            // A data source that cannot be set or prepared follows the same path as a playback
            // error, so the state becomes ERROR and the button offers retry.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    void play() {
        // Sets the field directly rather than through TMediaPlayer.setPlayWhenReady, which would
        // call back into play or pause.
        mediaPlayer.playWhenReady = true;
        mediaPlayer.start();
        applySpeed();
        onStatePlaying();
    }

    void pause() {
        mediaPlayer.playWhenReady = false;
        // On a player that is not playing, only the wish not to play is recorded and the state is
        // kept. onPrepared then leaves such a clip in PREPARED without starting it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            onStatePause();
        }
    }

    private void applySpeed() {
        // Applied on every play, because the chosen speed is held in this view rather than carried
        // over between MediaPlayers.
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    private void releaseMediaPlayer() {
        removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void addTextureView() {
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        textureView = new TTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, 0,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a late callback from a player that prepare has since replaced.
        if (mp != mediaPlayer) {
            return;
        }
        mediaPlayer.prepared = true;
        setState(STATE_PREPARED, "onPrepared");
        // Checked again because setState runs the state callback, which may call changeUrl or
        // reset and so swap or drop mediaPlayer.
        if (mp != mediaPlayer) {
            return;
        }
        // The seek is used once and then cleared, so a later prepare of the same clip starts at 0
        // unless a new offset is set.
        if (seekToInAdvance > 0) {
            mediaPlayer.seekTo((int) seekToInAdvance);
            seekToInAdvance = 0;
        }
        if (mediaPlayer.playWhenReady) {
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mediaPlayer) {
            progressBar.setProgress(100);
            setState(STATE_AUTO_COMPLETE, "onStateAutoComplete");
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mediaPlayer) {
            ABLogUtil.LOGE(TAG, "onError what : " + what + " , extra : " + extra, false, false);
            // With prepared false, TMediaPlayer.setPlayWhenReady(true) prepares the url again
            // instead of calling start.
            mediaPlayer.prepared = false;
            // The callback receives onError and then onStateError, in that order.
            notifyState("onError");
            setState(STATE_ERROR, "onStateError");
        }
        // Returning true tells MediaPlayer the error was handled, so onCompletion is not also
        // called for it.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each new texture gets a new Surface; addTextureView and reset release the previous one.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    void onStateNormal() {
        progressBar.setProgress(0);
        setState(STATE_NORMAL, "onStateNormal");
    }

    void onStatePreparing() {
        setState(STATE_PREPARING, "onStatePreparing");
    }

    void onStatePreparingChangingUrl() {
        setState(STATE_PREPARING_CHANGING_URL, "onPreparingChangingUrl");
    }

    void onStatePlaying() {
        setState(STATE_PLAYING, "onStatePlaying");
        removeCallbacks(progressTask);
        post(progressTask);
    }

    void onStatePause() {
        setState(STATE_PAUSE, "onStatePause");
    }

    private void setState(int state, String name) {
        this.state = state;
        // The thumb covers the video until a frame can show, and again after an error.
        thumbImageView.setVisibility(state == STATE_NORMAL || state == STATE_PREPARING || state == STATE_ERROR ? VISIBLE : GONE);
        updateStartButton();
        notifyState(name);
    }

    private void notifyState(String name) {
        if (onStateCallback != null) {
            onStateCallback.onStateChange(name);
        }
    }

    private void updateStartButton() {
        // The button hides while a load is running. Its text names the next action: pause while
        // playing, retry after an error, replay at the end, and play otherwise.
        boolean busy = state == STATE_PREPARING || state == STATE_PREPARING_CHANGING_URL || state == STATE_PREPARED;
        startButton.setVisibility(hideStart || busy ? GONE : VISIBLE);
        startButton.setText(state == STATE_PLAYING ? R.string.tvd_pause
                : state == STATE_ERROR ? R.string.tvd_retry
                : state == STATE_AUTO_COMPLETE ? R.string.tvd_replay : R.string.tvd_play);
    }

    /** Stops and releases the playing player. */
    public static void releaseAllVideos() {
        if (MCurrentTvd != null) {
            MCurrentTvd.reset();
        }
        MCurrentTvd = null;
    }

    /** Pauses the playing player while its screen is paused. */
    public static void goOnPlayOnPause() {
        // Only a playing player is paused and flagged. A player that was already paused stays
        // unflagged, so resume leaves it paused.
        if (MCurrentTvd != null && MCurrentTvd.state == STATE_PLAYING) {
            MCurrentTvd.pause();
            sPausedByLifecycle = true;
        }
    }

    /** Resumes the player that goOnPlayOnPause paused. */
    public static void goOnPlayOnResume() {
        if (sPausedByLifecycle && MCurrentTvd != null && MCurrentTvd.state == STATE_PAUSE) {
            MCurrentTvd.play();
        }
        // The flag is consumed on every resume, even when nothing was played.
        sPausedByLifecycle = false;
    }

    /** A full-screen player is released and takes the back press (true); else false. */
    public static boolean backPress() {
        // A player on the normal screen keeps playing, and the back press is left to the caller.
        if (MCurrentTvd != null && MCurrentTvd.screen == SCREEN_FULLSCREEN) {
            releaseAllVideos();
            return true;
        }
        return false;
    }
}
