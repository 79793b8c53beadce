/*
 * Receives a width and height reported by the fence view.
 */
package com.ixretro.abegal.main.widget.fence;

/**
 * 围栏视图量得宽高后的回调
 */
public interface FenceViewWHChangedInterface {

    void WHChangedResult(int width, int height);
}
