/*
 * Adds an onResume notification to the inherited onDismiss callback.
 */
package com.ixretro.core.widget.listener;

public interface DialogCommonListener extends OnDialogCommonListener {
    void onResume();
}
