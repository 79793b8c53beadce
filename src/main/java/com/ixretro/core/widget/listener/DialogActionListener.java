/*
 * Two-button result; ABShareDeviceDialog calls one of these after dismissing.
 */
package com.ixretro.core.widget.listener;

public interface DialogActionListener {
    void onSure();

    void onCancel();
}
