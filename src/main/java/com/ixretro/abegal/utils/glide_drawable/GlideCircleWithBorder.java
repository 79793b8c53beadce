/*
 * A Glide transformation that center-crops the loaded bitmap to a square, paints it as a circle
 * and strokes a ring of one color over its edge. The constructor turns the border width from dp
 * into pixels once. equals, hashCode and updateDiskCacheKey all use that pixel width and the
 * color, so Glide's memory and disk caches keep results with different borders apart.
 */
package com.ixretro.abegal.utils.glide_drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture cut to a circle inside a ring of borderWidth dp.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private static final String ID = "com.ixretro.abegal.utils.glide_drawable.GlideCircleWithBorder";
    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // For example, a borderWidth of 2 at density 3.0 gives 6 px.
        mBorderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 400x300 source, size is 300, x = 50 and y = 0, so the middle square is cut out.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The output is size x size, the shorter source side; outWidth and outHeight are not used.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        // The stroke is centered on its radius, so both circles use radius minus half the border
        // to end the ring at the bitmap edge. With size 300 and a 6 px border, the radius is 147
        // and the stroke spans 144 to 150.
        canvas.drawCircle(radius, radius, radius - mBorderWidth / 2, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(mBorderWidth);
        border.setColor(mBorderColor);
        canvas.drawCircle(radius, radius, radius - mBorderWidth / 2, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: four for the float width followed by four for the int color.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).mBorderWidth == mBorderWidth
                && ((GlideCircleWithBorder) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * Float.floatToIntBits(mBorderWidth) + 17 * mBorderColor;
    }
}
