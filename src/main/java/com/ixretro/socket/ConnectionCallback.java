/*
 * Callback through which SocketManager reports that the STOMP connection opened or failed.
 */
package com.ixretro.socket;

public interface ConnectionCallback {

    public void onConnectionOpened();

    public void onConnectionError();

}
