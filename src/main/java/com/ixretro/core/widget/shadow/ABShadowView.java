package com.ixretro.core.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** A card that lifts what it holds: a white rounded panel with a shadow under it. */
public class ABShadowView extends FrameLayout {
    private final GradientDrawable panel;

    public ABShadowView(Context context) {
        this(context, null);
    }

    public ABShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        panel.setCornerRadius(8 * dp);
        setBackground(panel);
        setElevation(4 * dp);
    }

    /** Radii of the four corners: top-left, top-right, bottom-right, bottom-left. */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        panel.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    /** Room kept around the panel for its shadow. */
    public void setShadowMargin(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
