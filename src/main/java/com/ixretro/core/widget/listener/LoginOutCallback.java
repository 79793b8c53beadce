/*
 * Two no-argument callbacks, onLoginOut and onCanel, for two outcomes.
 */
package com.ixretro.core.widget.listener;

public interface LoginOutCallback {
    void onLoginOut();

    void onCanel();
}
