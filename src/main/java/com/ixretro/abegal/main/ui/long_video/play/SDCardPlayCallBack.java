/*
 * Empty callback contract for SD card playback, with no methods to implement.
 */
package com.ixretro.abegal.main.ui.long_video.play;

public interface SDCardPlayCallBack {

}
