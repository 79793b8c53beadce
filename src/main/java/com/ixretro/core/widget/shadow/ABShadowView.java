package com.ixretro.core.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** A card that lifts what it holds: a white rounded panel with a shadow under it. */
public class ABShadowView extends FrameLayout {

    public ABShadowView(Context context) {
        this(context, null);
    }

    public ABShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        panel.setCornerRadius(8 * dp);
        setBackground(panel);
        setElevation(4 * dp);
    }
}
