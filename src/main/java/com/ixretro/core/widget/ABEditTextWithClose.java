/*
 * An edit text that shows a clear icon on its right side only while it holds text. Each text
 * change updates the icon. A touch that is lifted inside the icon's area clears the text, which
 * through the same text callback hides the icon again. The icon is the right compound drawable set
 * in the layout, or a default one.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixretro.abegal.utils.ABLogUtil;

/**
 * Describe：清除按钮的输入框
 */
public class ABEditTextWithClose extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;
    private boolean focused;

    public ABEditTextWithClose(Context context) {
        super(context);
        initClearIcon();
    }

    public ABEditTextWithClose(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ABEditTextWithClose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_close_ed);
        }
        // Bounds must be set because setCompoundDrawables draws drawables at their existing
        // bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public void updateClearIcon() {
        // Shown for any non-empty text and hidden when empty, whether the text was typed or set in
        // code.
        setClearIconVisible(getText().length() > 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ABLogUtil.LOGI("FocusChange", "onTextChanged" + "hasFocus=" + focused, false);
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                // Horizontal hit is between the start of the right padding area, which includes
                // the icon, and the plain right padding. Example: width 500, totalPaddingRight 60,
                // paddingRight 10 gives x in 441..489.
                boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()) && (x < (getWidth() - getPaddingRight())));
                Rect rect = clearIcon.getBounds();
                int height = rect.height();
                int y = (int) event.getY();
                // Vertical hit assumes the icon is centered. With a height of 100 and an icon
                // height of 40, distance is 30 and y must be in 31..69.
                int distance = (getHeight() - height) / 2;
                boolean isInnerHeight = (y > distance && y < (distance + height));
                if (isInnerHeight && isInnerWidth) {
                    // Clearing the text fires onTextChanged, which hides the icon.
                    setText("");
                }
                break;
        }
        // The event is always passed on, so normal cursor and focus handling still happen.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Only the right drawable is swapped; the other three are kept as they are.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
