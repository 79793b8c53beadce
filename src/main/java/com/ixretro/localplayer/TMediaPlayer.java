package com.ixretro.localplayer;

import android.media.MediaPlayer;

/**
 * The MediaPlayer a Tvd plays on, with whether it plays once prepared. Asked to play after an
 * error, its Tvd prepares the url again.
 */
public class TMediaPlayer extends MediaPlayer {
    private final Tvd tvd;
    boolean prepared;
    boolean playWhenReady = true;

    TMediaPlayer(Tvd tvd) {
        this.tvd = tvd;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (tvd.mediaPlayer != this) {
            return;
        }
        if (prepared) {
            if (play) {
                tvd.play();
            } else {
                tvd.pause();
            }
        } else if (play && tvd.state == Tvd.STATE_ERROR) {
            tvd.onStatePreparing();
            tvd.prepare();
        }
    }
}
