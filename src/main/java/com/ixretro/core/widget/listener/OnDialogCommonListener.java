/*
 * Single dismiss callback, which DialogCommonListener builds on.
 */
package com.ixretro.core.widget.listener;

public interface OnDialogCommonListener {
    void onDismiss();
}
