/*
 * An edit text that reads the ab_alpha attribute and shows itself at 60% opacity when it is set.
 * It hides the soft keyboard when it loses focus and makes itself focusable again when a touch
 * ends. A keyboard show/hide listener is registered when the context is an Activity, but its
 * callbacks do nothing.
 */
package com.ixretro.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixretro.core.widget.helper.KeyboardHelper;

public class ABEditText extends AppCompatEditText {

    boolean alphaEnabled;

    Context context;

    public ABEditText(Context context) {
        this(context, null);
    }

    public ABEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The flag comes from the ABPassWordEditText styleable; the array is recycled right after
        // the read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ABPassWordEditText);

        alphaEnabled = array.getBoolean(R.styleable.ABPassWordEditText_ab_alpha, false);
        array.recycle();
        if (alphaEnabled) {
            setAlpha(0.6f);
        }

        // 软件盘隐藏、弹起回调
        if (this.context instanceof Activity) {
            KeyboardHelper.setKeyboardListener((Activity) this.context, new KeyboardHelper.KeyboardListener() {
                @Override
                public void keyBoardHide(int height) {
                    if (alphaEnabled) {

                    }
                }

                @Override
                public void keyBoardShow(int height) {
                    if (alphaEnabled) {

                    }
                }
            });
        }

        setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                // Losing focus closes the soft keyboard for this view's window.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On finger lift the field is made focusable again, so a tap can always give it focus;
        // super still handles the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setFocusableInTouchMode(true);
            setFocusable(true);
        }
        return super.onTouchEvent(event);

    }
}
