package com.ixretro.socket;

/**
 * SocketManager's connection states (SocketManager.connectionStatus; -1 and 3 are "not connected"
 * and "closed").
 */
public class ABWebSocketStatus {
    public static final int WEBSOCKET_CONNECTING = 0;
    public static final int WEBSOCKET_RE_CONNECTING = 1;
    public static final int WEBSOCKET_CONNECTED = 2;
}
