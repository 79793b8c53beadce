/*
 * Integer constants for connection states, from NONE at -1 through CREATE, CONNECTING, CONNECTED
 * and DISCONNECTED to DESTORYED at 4, plus an empty source-only MODE annotation.
 */
package com.ixretro.abegal.abplayer.jni;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ABPlayerConnectStatus {

    public static final int CONNECT_STATE_NONE = -1;
    public static final int CONNECT_STATE_CREATE = 0;
    public static final int CONNECT_STATE_CONNECTING = 1;
    public static final int CONNECT_STATE_CONNECTED = 2;
    public static final int CONNECT_STATE_DISCONNECTED = 3;
    public static final int CONNECT_STATE_DESTORYED = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {

    }
}
