/*
 * Clips an image view to a rounded-rectangle outline on each draw. The top-right corner radius can
 * be animated between 1 px and 100 dp. The bottom-right corner uses buttomRadius, and the left
 * corners stay square. The animator writes topRadius and requests a redraw, and draw reads it back
 * to rebuild the clip path.
 */
package com.ixretro.abegal.main.widget.player;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

public class ABRadiusImageView extends AppCompatImageView {

    /**
     * Both radii are in pixels. topRadius is set to TOPRADIUSMAX during construction, so the view
     * starts fully rounded.
     */
    float topRadius = 0;
    float buttomRadius = 0;
    float TOPRADIUSMAX ;
    Context mContext;
    public ABRadiusImageView(@NonNull Context context) {
        this(context,null);
    }

    public ABRadiusImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ABRadiusImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The value is 100 dp converted to pixels, for example 300 px on a density-3 screen.
        TOPRADIUSMAX = SizeUtils.dp2px(100.0F);
        mContext = context;
        init();
    }

    private void init() {
        topRadius = TOPRADIUSMAX;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        //获取组件的宽高
        int w = getWidth();
        int h = getHeight();
        //绘制路径
        Path path = new Path();
        //矩形
        /**
         * 第一个参数左边坐标,第二个参数上面坐标,第三个参数右边坐标,第四个参数底部坐标
         */
        RectF rectF = new RectF(0, 0, w, h);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        //绘制圆角,最后一个参数为方位，这里选择"顺时针"
        /**
         * 顺序为左上,右上,右下,左下
         */
        float[] radiusArray = {0, 0, topRadius, topRadius, buttomRadius, buttomRadius, 0, 0};
        // The radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top-right and bottom-right corners are rounded here.
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW);

        //裁剪
        canvas.clipPath(path);
        //绘制组件内容
        super.draw(canvas);
    }

    /**
     * Opening runs 1 to TOPRADIUSMAX and closing runs back, each over 500 ms. Below Lollipop the
     * method does nothing and the radius keeps its value.
     */
    public void startTopRadius (boolean isOpen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator va;
            if (isOpen){
                va = ValueAnimator.ofFloat(1, TOPRADIUSMAX);
            }else {
                va = ValueAnimator.ofFloat(TOPRADIUSMAX, 1);
            }
            va.setDuration(500);
            // Each frame stores the animated value and requests a redraw through draw. Overlapping
            // calls start separate animators that both write topRadius.
            va.addUpdateListener(animation -> {
                topRadius = (Float) animation.getAnimatedValue();
                postInvalidate();
            });
            va.start();
        }
    }

}
