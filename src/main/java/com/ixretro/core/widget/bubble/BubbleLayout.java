/*
 * Draws its own background as a filled rounded rectangle with a triangular arrow on one side and a
 * shadow around both, while children are laid out as in any FrameLayout. The padding on the arrow
 * side sets the arrow size and keeps children off it. applyAttributes reads colors, radius,
 * direction and offset once. onSizeChanged then fixes the rectangle and the arrow's base point,
 * anchor, which onDraw reads, so nothing is drawn until the view has been sized.
 */
package com.ixretro.core.widget.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.core.widget.R;

public class BubbleLayout extends FrameLayout {

    private Paint shadowPaint;
    private Path path;
    private RectF rect;
    private int radius;
    /**
     * 箭头方向：1 左，2 上，3 右，4 下
     */
    @Direction
    private int direction;
    /**
     * 箭头偏移量
     */
    private int offset;
    /**
     * 箭头对应的锚点
     */
    private Point anchor;

    private @interface Direction {
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    /**
     * 刷新箭头锚点
     */
    private void adjustAnchor() {
        // Adds offset to the current anchor rather than setting it, so each call shifts again;
        // onSizeChanged resets anchor first and setTriangleOffset passes only the change. Top and
        // bottom arrows move along x, left and right along y.
        switch (direction) {
            case 2:
            case 4:
                anchor.x += offset;
                break;
            case 1:
            case 3:
                anchor.y += offset;
                break;
        }
    }

    /**
     * 绘制下面的箭头
     */
    private void drawBottomArrow(Canvas canvas) {
        // With zero bottom padding nothing at all is drawn, not even the rectangle, since the
        // return comes before addRoundRect.
        int arrowHeight = getPaddingBottom();
        if (arrowHeight == 0) {
            return;
        }
        // Rectangle and triangle share one path so a single drawPath fills and shadows them as one
        // shape.
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        //绘制箭头
        path.moveTo(anchor.x + arrowHeight / 2, anchor.y);
        // The base is arrowHeight wide and the tip only arrowHeight/2 beyond it; with 20 px
        // padding the base runs x±10 and the tip sits 10 px under the rectangle, using integer
        // division.
        path.lineTo(anchor.x, anchor.y + arrowHeight / 2);
        path.lineTo(anchor.x - arrowHeight / 2, anchor.y);
        path.close();
        canvas.drawPath(path, shadowPaint);
    }

    /**
     * 绘制左边的箭头
     */
    private void drawLeftArrow(Canvas canvas) {
        int arrowHeight = getPaddingLeft();
        if (arrowHeight == 0) return;

        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        //绘制箭头
        path.moveTo(anchor.x, anchor.y - arrowHeight / 2);
        path.lineTo(anchor.x - arrowHeight / 2, anchor.y);
        path.lineTo(anchor.x, anchor.y + arrowHeight / 2);
        path.close();
        canvas.drawPath(path, shadowPaint);
    }

    /**
     * 绘制右边的箭头
     */
    private void drawRightArrow(Canvas canvas) {
        int arrowHeight = getPaddingRight();
        if (arrowHeight == 0) return;
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        //绘制箭头
        path.moveTo(anchor.x, anchor.y - arrowHeight / 2);
        path.lineTo(anchor.x + arrowHeight / 2, anchor.y);
        path.lineTo(anchor.x, anchor.y + arrowHeight / 2);
        path.close();
        canvas.drawPath(path, shadowPaint);
    }

    /**
     * 根据paddingTop的值计算箭头绘制的位置，paddingTop就是箭头的高度
     */
    private void drawTopArrow(Canvas canvas) {
        int arrowHeight = getPaddingTop();
        if (arrowHeight == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        //绘制箭头
        path.moveTo(anchor.x + arrowHeight / 2, anchor.y);
        path.lineTo(anchor.x, anchor.y - arrowHeight / 2);
        path.lineTo(anchor.x - arrowHeight / 2, anchor.y);
        path.close();
        canvas.drawPath(path, shadowPaint);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        int bgColor = ta.getColor(R.styleable.BubbleLayout_background_color, Color.WHITE);
        int shadowColor = ta.getColor(R.styleable.BubbleLayout_shadow_color, Color.parseColor("#999999"));
        // With COMPLEX_UNIT_PX the value is returned unchanged, so the default shadow is 4 px at
        // any density.
        float defShadowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, getResources().getDisplayMetrics());
        int shadowSize = ta.getDimensionPixelSize(R.styleable.BubbleLayout_shadow_size, (int) defShadowSize);
        radius = ta.getDimensionPixelSize(R.styleable.BubbleLayout_radius, 0);
        direction = ta.getInt(R.styleable.BubbleLayout_direction, 4);
        offset = ta.getDimensionPixelOffset(R.styleable.BubbleLayout_offset, 0);
        ta.recycle();

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(bgColor);
        // Zero x and y offsets spread the shadow evenly on every side.
        shadowPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        path = new Path();
        rect = new RectF();
        anchor = new Point();
        // ViewGroups skip onDraw unless this is cleared, and the software layer lets the shadow
        // layer render on paths, which hardware acceleration supports only for text before API 28.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset each frame because the draw helpers append to path.
        path.reset();
        // Anchor stays (0,0) until onSizeChanged runs, and a negative offset that pushes it to
        // zero or below also hides the bubble.
        if (anchor.x > 0 && anchor.y > 0) {
            switch (direction) {
                case 1:
                    drawLeftArrow(canvas);
                    break;
                case 2:
                    drawTopArrow(canvas);
                    break;
                case 3:
                    drawRightArrow(canvas);
                    break;
                case 4:
                    drawBottomArrow(canvas);
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //去除箭头的绘制区域
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();
        switch (direction) {
            case 1:
                anchor.x = getPaddingLeft();
                anchor.y = h / 2;
                break;
            case 2:
                anchor.x = w / 2;
                anchor.y = getPaddingTop();
                break;
            case 3:
                anchor.x = w - getPaddingRight();
                anchor.y = h / 2;
                break;
            // Example: w=200, h=100, paddingBottom 20 gives rect bottom 80 and anchor (100, 80);
            // an offset of 30 then moves it to (130, 80).
            case 4:
                anchor.x = w / 2;
                anchor.y = h - getPaddingBottom();
                break;
        }
        if (offset != 0) {
            adjustAnchor();
        }
    }

    /**
     * 设置箭头距离两边的偏移量
     *
     * @param offset 偏移量
     */
    public void setTriangleOffset(int offset) {
        // adjustAnchor adds offset, so the field briefly holds the change: going from 10 to 30
        // shifts anchor by 20, then 30 is stored for later onSizeChanged calls.
        int previous = this.offset;
        this.offset = offset - previous;
        adjustAnchor();
        this.offset = offset;
        invalidate();
    }
}
