/*
 * Declares one callback per scroll state, plus one that receives a position.
 */
package com.ixretro.abegal.setting.helper.listener;

/**
 * 设置菜单列表（AGMenuRecycleView）的滚动状态回调
 */
public interface AGMenuOnScrollListener {
    void idle();

    void dragging();

    void settling();

    /** 停止滚动时第一个可见项的位置 */
    void scrollIdlePosition(int position);
}
