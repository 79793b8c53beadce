/*
 * A VideoView whose measuring ignores the video's own size and takes whatever space the parent
 * layout offers. The constructors chain down to the three-argument one, and the key and
 * prepared-listener overrides only hand off to VideoView.
 */
package com.ixretro.abegal.login.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class ABGuideVideoView extends VideoView {

    public ABGuideVideoView(Context context) {
        this(context, null);
    }

    public ABGuideVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABGuideVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces VideoView's measuring, which sizes the view from the loaded video, so the view
     * fills its bounds even if the picture is stretched.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST and the given 0 for
        // UNSPECIFIED, so a 1080px AT_MOST width measures 1080 while an unbounded one measures 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width,height);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);

    }
}
