/*
 * Callback that receives a single int playback state from a player.
 */
package com.ixretro.localplayer.videointerface;

public interface VideoPlayStateInterface {
	void state(int statue);
}
