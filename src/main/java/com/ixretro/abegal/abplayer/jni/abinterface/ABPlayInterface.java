/*
 * Five playback-control methods, each taking no arguments and returning nothing.
 */
package com.ixretro.abegal.abplayer.jni.abinterface;

public interface ABPlayInterface {
    void close();

    void pause();

    void result();

    void startPlay();

    void stop();
}
