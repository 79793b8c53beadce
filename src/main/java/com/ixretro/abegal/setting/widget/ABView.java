/*
 * Clips a RecyclerView's drawing to its bounds, with the top-right corner rounded by topRadius and
 * the bottom-right corner by buttonRadius, which starts at zero. Each onDraw call rebuilds the
 * clip path from the current size. On the first call only, guarded by bgApplied, it also sets a
 * layered background with the same corner radii.
 */
package com.ixretro.abegal.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixretro.abegal.utils.ABLogUtil;

import java.util.ArrayList;
import java.util.List;

public class ABView extends RecyclerView {
    //右上角圆角半径
    private int	 topRadius				= SizeUtils.dp2px(220);
    //右下角圆角半径
    private int buttonRadius			= 0;
    //背景是否已设置
    private boolean bgApplied			= false;
    public ABView(@NonNull Context context) {
        this(context, null);
    }

    public ABView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this neither the clip nor the background
        // would be applied.
        setWillNotDraw(false); // 触发 onDraw()
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 控件宽高
        int w = getWidth();
        int h = getHeight();

        ABLogUtil.LOGI("ABRecyclerView", "onDraw ", false);
    //  r1 +-----------------+ r2
    //     |                 |
    //     |                 |
    //  r4 +-----------------+ r3

        // Step1 矩形区域
        Path path = new Path();
        RectF rect = new RectF(0, 0, w, h);

        // Step2 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        // Step3 设置四个角的角度，一共8个值 r1x, r1y, r2x, r2y, ... r4x, r4y
        float[] rids = {0, 0, topRadius, topRadius, buttonRadius, buttonRadius, 0, 0};
        // The pairs run top-left, top-right, bottom-right, bottom-left, so with buttonRadius at 0
        // only the top-right corner is rounded.
        path.addRoundRect(rect,rids, Path.Direction.CW);
        canvas.clipPath(path);


        // setBackground causes a redraw, and this flag keeps the background from being rebuilt on
        // every frame.
        if (bgApplied) {
            return;
        }
        bgApplied = true;
        List<Drawable> drawableList = new ArrayList<>();
        int width = SizeUtils.dp2px(0.5f);
        int bgColor = 0x00000F0F;
        int[] strokeColors = {0x0DCCCCCC,0x02CCCCCC,0x04CCCCCC,0x006CCCCC,0x08CCCCCC,0x10CCCCCC,
                0x12CCCCCC,0x14CCCCCC,0x16CCCCCC,0x18CCCCCC,0x20CCCCCC,0x22CCCCCC,
                0x24CCCCCC,0x26CCCCCC};
        float[] outerR = {0, 0, topRadius, topRadius, buttonRadius, buttonRadius, 0, 0};
        RoundRectShape shape = new RoundRectShape(outerR,null,null);

        for(int i= 0; i< strokeColors.length;i++) {
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            shapeDrawable.setShape(shape);
            // LayerDrawable nests each layer inside the padding of the layers before it, so each
            // stroke layer pushes the next one 0.5 dp inward, forming thin bands of one grey at
            // different alpha levels.
            shapeDrawable.setPadding(width, width, width, width);
            shapeDrawable.getPaint().setColor(strokeColors[i]);
            drawableList.add(shapeDrawable);
        }
        // The fill layer is added last, so it is drawn on top, inset by the padding of all stroke
        // layers.
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.getPaint().setColor(bgColor);
        drawableList.add(shapeDrawable);
        Drawable[] drawables = new Drawable[drawableList.size()];
        drawableList.toArray(drawables);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1,0,0,1,1);
        setBackground(layerDrawable);
    }
}
