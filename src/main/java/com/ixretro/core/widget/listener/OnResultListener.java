/*
 * Callback that delivers any number of untyped values in one call.
 */
package com.ixretro.core.widget.listener;

public interface OnResultListener {
    void onResult(Object... objects);
}
