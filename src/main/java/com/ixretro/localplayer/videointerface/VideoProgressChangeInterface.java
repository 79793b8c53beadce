/*
 * Callback receiving playback progress as a position plus current, total and size values.
 */
package com.ixretro.localplayer.videointerface;

public interface VideoProgressChangeInterface {
	void progress(int position, long current, long total, long size);
}
