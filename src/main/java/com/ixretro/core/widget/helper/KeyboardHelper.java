package com.ixretro.core.widget.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides, from the visible height of the window.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        int[] lastVisible = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int visible = rect.height();
            if (lastVisible[0] == 0) {
                lastVisible[0] = visible;
                return;
            }
            int diff = lastVisible[0] - visible;
            // a change of less than a fifth of the screen is a bar, not the keyboard
            if (Math.abs(diff) < root.getHeight() / 5) {
                return;
            }
            if (diff > 0) {
                listener.keyBoardShow(diff);
            } else {
                listener.keyBoardHide(-diff);
            }
            lastVisible[0] = visible;
        });
    }
}
