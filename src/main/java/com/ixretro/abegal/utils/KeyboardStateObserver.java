/*
 * Watches every global layout pass of an activity's content view and reports changes in soft
 * keyboard visibility to a single listener. The factory builds an observer that registers itself
 * on the view tree in its constructor. Each later layout pass reruns the height check, and the
 * callbacks fire only when the shown state flips and a listener is set.
 */
package com.ixretro.abegal.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 软键盘监听: the keyboard counts as shown while the visible part of the window is less than
 * three quarters of the content's height.
 */
public class KeyboardStateObserver {
    private final View mChildOfContent;
    private OnKeyboardVisibilityListener listener;
    private boolean mKeyboardShown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The activity's content must already be set: getChildAt(0) is the root of that layout,
        // and with no child it returns null and the next line throws.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int height = mChildOfContent.getRootView().getHeight();
        // Compares the hidden strip below the visible frame with a quarter of the root height.
        // With a root of 2000 px, a visible bottom of 1200 leaves 800 > 500, so the keyboard
        // counts as shown; a bottom of 1900 leaves 100, so it counts as hidden.
        boolean shown = height - visible.bottom > height / 4;
        // While no listener is set the new state is not stored, so the first change after a
        // listener is attached is still reported.
        if (shown == mKeyboardShown || listener == null) {
            return;
        }
        mKeyboardShown = shown;
        if (shown) {
            listener.onKeyboardShow();
        } else {
            listener.onKeyboardHide();
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
