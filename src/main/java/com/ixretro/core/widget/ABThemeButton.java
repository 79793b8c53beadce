/*
 * Draws a gradient pill behind one centred TextView that fills the frame. Text, colours and size
 * come from XML attributes at construction. Each setter changes one value and calls
 * updateBackground, which rewrites the shared GradientDrawable's colours and corner radius along
 * with the frame's elevation and shadow colour. Because the default radius depends on the height,
 * onSizeChanged recomputes the background whenever the size changes.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's main button: a rounded bar filled with a left-to-right gradient (start and end
 * colour) around a centred label, optionally lifted by a coloured shadow.
 */
public class ABThemeButton extends FrameLayout {

    private final TextView button;
    private final GradientDrawable background = new GradientDrawable();
    private int buttonStartColor;
    private int buttonEndColor;
    private int shadowColor;
    private float shadowDistance;
    private boolean isShadowed;
    private boolean round = true;
    private float cornerRadius = -1;

    public ABThemeButton(Context context) {
        this(context, null);
    }

    public ABThemeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABThemeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The theme colour is the default for both ends, so a button that sets neither colour
        // attribute gets a flat fill.
        int theme = ContextCompat.getColor(context, R.color.colorTheme);
        button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ABThemeButton);
        button.setText(a.getText(R.styleable.ABThemeButton_android_text));
        if (a.hasValue(R.styleable.ABThemeButton_android_textColor)) {
            button.setTextColor(a.getColor(R.styleable.ABThemeButton_android_textColor, Color.WHITE));
        }
        if (a.hasValue(R.styleable.ABThemeButton_android_textSize)) {
            // getDimension already resolves the value to pixels, hence COMPLEX_UNIT_PX; the 16sp
            // set above stays when the attribute is absent.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ABThemeButton_android_textSize, 0));
        }
        buttonStartColor = a.getColor(R.styleable.ABThemeButton_buttonStartColor, theme);
        buttonEndColor = a.getColor(R.styleable.ABThemeButton_buttonEndColor, theme);
        a.recycle();
        // The shadow starts as the end colour and keeps that value even if setButtonEndColor
        // changes the end colour later.
        shadowColor = buttonEndColor;
        // Elevation of 4dp when shadowed, and padding of 10dp on each side of the label, are
        // converted to pixels with the screen density.
        shadowDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        setBackground(background);
        // The height is still 0 here, so a default radius is 0 until onSizeChanged runs after
        // layout.
        updateBackground();
    }

    public TextView getButton() {
        return button;
    }

    public void setButtonStartColor(int color) {
        buttonStartColor = color;
        updateBackground();
    }

    public void setButtonEndColor(int color) {
        buttonEndColor = color;
        updateBackground();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        updateBackground();
    }

    public void setShadowDistance(float distance) {
        shadowDistance = distance;
        updateBackground();
    }

    public boolean getIsShadowed() {
        return isShadowed;
    }

    public void setIsShadowed(boolean shadowed) {
        isShadowed = shadowed;
        updateBackground();
    }

    /** Rounded corners of the given radius in pixels, or square ones. */
    public void setCornerRadius(boolean round, float radius) {
        // round true with a negative radius brings back the half-height default.
        this.round = round;
        cornerRadius = radius;
        updateBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    private void updateBackground() {
        // The corner radius is 0 when round is false; otherwise it is the explicit radius if that
        // is not negative, or else half the height, so a 96px tall button gets 48.
        background.setColors(new int[]{buttonStartColor, buttonEndColor});
        // without a radius of its own the bar has fully rounded ends
        background.setCornerRadius(!round ? 0 : cornerRadius >= 0 ? cornerRadius : getHeight() / 2f);
        // Elevation is what casts the shadow, so switching the shadow off sets elevation to 0 and
        // leaves the colours alone.
        setElevation(isShadowed ? shadowDistance : 0);
        // The shadow colour setters need API 28; on older devices the shadow keeps the platform's
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(shadowColor);
            setOutlineAmbientShadowColor(shadowColor);
        }
    }
}
