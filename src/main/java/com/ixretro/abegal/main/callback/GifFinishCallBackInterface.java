/*
 * Callback fired when a GIF animation finishes, identified by its tag.
 */
package com.ixretro.abegal.main.callback;

public interface GifFinishCallBackInterface {

    /**
     * 播放完成
     */
    void gifAnimationEnd(String tag);
}
