/*
 * Draws a battery outline with a half-round cap, then one of three contents picked from
 * batteryStatus. Charging shows a fixed green fill plus a centered icon. USB shows only an icon.
 * Any other status draws a bar whose length is the power fraction. onMeasure recomputes the
 * battery size, then updateSizes and initPaints rebuild the derived lengths and rectangles.
 * Setters store a value and request a redraw.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 电池控件
 */
public class ABBatteryView extends View {
    private RectF outerRect;
    private RectF capRect;
    private RectF fillRect;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint capPaint;
    private float capWidth;
    private float fillBottom;
    private float fillWidth;

    /**
     * Only these two values select the icon modes; the default status 0x01 and any other value
     * fall through to the level bar.
     */
    public static int STATUS_CHARGING = 0x03;
    public static int STATUS_USB = 0x05;
    public int batteryStatus = 0x01;

    private int usbIconRes = R.drawable.ic_usb_main;
    private int usbWarningIconRes = R.drawable.ic_usb_w;
    private int chargingIconRes = R.drawable.ic_charging;
    private float strokeWidth = 4f;
    private float padding = 2;
    private int fillColor = 0xFF3465;
    private boolean fullScreen = false;
    /**
     * 电池的高度
     **/
    private float batteryHeight = SizeUtils.dp2px(10f);

    /**
     * 电池的宽度
     **/
    private float batteryWidth = SizeUtils.dp2px(20f);

    /**
     * Fraction of the fill width to paint, kept in 0..1 by setPower.
     */
    private float power = 0.1f;

    /**
     * At or below this fraction the level bar turns red.
     */
    private float warningValue = 0.2f;

    public ABBatteryView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABBatteryView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateSizes();
        initPaints(context);
    }

    /**
     * Derived lengths used by the drawing code. With batteryWidth 100, batteryHeight 40 and
     * strokeWidth 4, capWidth is 10, fillBottom is 36 and fillWidth is 92.
     */
    private void updateSizes() {
        capWidth = batteryWidth / 10;
        fillBottom = batteryHeight - strokeWidth;
        fillWidth = batteryWidth - (strokeWidth * 2);
    }

    /**
     * 初始化画笔
     */
    private void initPaints(Context context) {
        borderPaint = new Paint();
        borderPaint.setColor(0x83CD32);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        capPaint = new Paint();
        capPaint.setColor(0xff666666);
        capPaint.setAntiAlias(true);

        // The rectangles are built from the current sizes, so they must be rebuilt whenever the
        // sizes change, as onMeasure does.
        outerRect = new RectF(padding, padding, batteryWidth + padding, batteryHeight);
        capRect = new RectF(batteryWidth, batteryHeight / 4 + padding * 2, batteryWidth + batteryHeight / 3 + padding - 1, batteryHeight / 4 * 3 - padding);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Border and cap colors are chosen on every draw, white in full-screen mode and grey
        // otherwise.
        borderPaint.setColor(0xff666666);
        if (fullScreen) {
            borderPaint.setColor(0xffffffff);
        }
        canvas.drawRoundRect(outerRect, 15, 15, borderPaint);
        if (fullScreen) {
            capPaint.setColor(0xffffffff);
        } else {
            capPaint.setColor(0xff666666);
        }
        // Starting at 270 degrees and sweeping 180 draws only the right half of the oval as the
        // battery cap.
        canvas.drawArc(capRect, 270, 180, false, capPaint);

        if (batteryStatus == STATUS_CHARGING) {
            fillPaint.setColor(0xff83CD32);
            // The charging fill is always 80% of fillWidth, whatever the power value.
            fillRect = new RectF(strokeWidth + padding, strokeWidth + padding, strokeWidth + padding + 0.8f * fillWidth, fillBottom);
            canvas.drawRoundRect(fillRect, 15, 15, fillPaint);

            fillPaint.setColor(Color.WHITE);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), chargingIconRes);
            // The icon is decoded on each draw and centered. Its x position is shifted left by
            // batteryHeight/2 to allow for the cap.
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth() - batteryHeight / 2) / 2, (getHeight() - bitmap.getHeight()) / 2, fillPaint);
        } else if (batteryStatus == STATUS_USB) {
            fillPaint.setColor(Color.WHITE);
            Bitmap bitmap;
            if (fullScreen) {
                bitmap = BitmapFactory.decodeResource(getResources(), usbWarningIconRes);
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), usbIconRes);
            }
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth() - batteryHeight / 2) / 2, (getHeight() - bitmap.getHeight()) / 2, fillPaint);
        } else {
            // Example: with power 0.15 and warningValue 0.2 the bar is red and 0.15 × fillWidth
            // long. With power 0.5 it is black, or white in full-screen mode.
            if (power > warningValue) {
                fillPaint.setColor(0xff000000);
                if (fullScreen) {
                    fillPaint.setColor(0xffffffff);
                } else {
                    fillPaint.setColor(0xff000000);
                }
            } else if (power <= warningValue) {
                fillPaint.setColor(0xffFF3465);
            }
            fillRect = new RectF(strokeWidth + padding, strokeWidth + padding, strokeWidth + padding + power * fillWidth, fillBottom);
            canvas.drawRoundRect(fillRect, 15, 15, fillPaint);
        }
    }

    /**
     * AT_MOST falls back to the default 20dp × 10dp. Any other mode subtracts padding, and for
     * width also the capWidth from the previous updateSizes call. Example: with an earlier
     * capWidth of 6, padding 2 and exact specs 120 × 44, batteryWidth is 110 and batteryHeight is
     * 40. capWidth becomes 11, and the measured size is 110 + 22 + 20 = 152 by 40.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            batteryWidth = SizeUtils.dp2px(20f);
        } else {
            batteryWidth = MeasureSpec.getSize(widthMeasureSpec) - padding * 2 - capWidth;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            batteryHeight = SizeUtils.dp2px(10f);
        } else {
            batteryHeight = MeasureSpec.getSize(heightMeasureSpec) - padding * 2;
        }

        updateSizes();
        initPaints(getContext());

        final int width = (int) ((batteryWidth + (capWidth * 2.0f)) + (batteryHeight / 2.0f));
        final int height = (int) (batteryHeight);
        setMeasuredDimension(width, height);
    }

    /**
     * postInvalidate allows these setters to be called from any thread.
     */
    public void setBatteryStatus(int status) {
        this.batteryStatus = status;
        postInvalidate();
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        postInvalidate();
    }

    /**
     * Values outside 0..1 are clamped. invalidate is used here, so this setter is meant for the UI
     * thread.
     */
    public void setPower(float power) {
        this.power = power;
        if (power < 0f) {
            this.power = 0f;
        }
        if (power > 1f){
            this.power = 1f;
        }
        invalidate();
    }

    /**
     * No redraw is requested; the new icon appears on the next draw in USB non-full-screen mode.
     */
    public void setUSB_ICON(int resource) {
        this.usbIconRes = resource;
    }

    public void setWarningValue(float warningValue) {
        this.warningValue = warningValue;
        postInvalidate();
    }
}
