/*
 * Stand-in for the renderer behind TextureView (host side, registered in robolectric.properties):
 * a TextureView under Robolectric never gets a hardware layer, so it never holds a frame and
 * getBitmap() answers null and draws nothing. This shadow answers and draws what the view shows: a
 * frame of the view's size in the colour of the camera stand-in's picture (ShadowABPlayer's snap),
 * while the view is laid out.
 */
package com.ixretro.stubs.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView {
    /** The camera stand-in's picture: RGB_565 0x3AEF. */
    public static final int FRAME_COLOR = 0xFF395D7B;

    @RealObject
    private TextureView realTextureView;

    @Implementation
    protected Bitmap getBitmap() {
        int width = realTextureView.getWidth(), height = realTextureView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        return frame;
    }

    @Implementation
    protected void draw(Canvas canvas) {
        if (realTextureView.getWidth() > 0 && realTextureView.getHeight() > 0) {
            canvas.drawColor(FRAME_COLOR);
        }
    }
}
