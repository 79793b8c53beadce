/*
 * Two-outcome callback carrying no data: onSuccess or onFail.
 */
package com.ixretro.core.widget.listener;

public interface LocationCallback {
    void onSuccess();

    void onFail();
}
