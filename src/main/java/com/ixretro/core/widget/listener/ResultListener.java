package com.ixretro.core.widget.listener;

/**
 * Two-outcome callback with no data: onAccept or onDecline.
 */
public interface ResultListener {
    void onAccept();

    void onDecline();
}
