/*
 * Performs the TCP connect for SocketClient.connectTcp once the requested network is available,
 * writing the socket into the owner's shared tcpSocket field. It unregisters itself in both
 * onAvailable and onLost, so it acts once. It binds a new or reused socket to that network and
 * reports true or the failure through the given emitter.
 */
package com.ixretro.socket;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

class TcpConnectCallback extends ConnectivityManager.NetworkCallback {
    final ConnectivityManager connectivityManager;
    final String host;
    final int port;
    final ObservableEmitter emitter;
    final SocketClient owner;

    TcpConnectCallback(SocketClient owner, ConnectivityManager connectivityManager, String host, int port, ObservableEmitter emitter) {
        this.owner = owner;
        this.connectivityManager = connectivityManager;
        this.host = host;
        this.port = port;
        this.emitter = emitter;
    }

    @Override
    public void onAvailable(Network network) {
        ABLogUtil.LOGI(SocketClient.TAG, "registerNetworkCallbac onAvailable : " + network.toString(), false);
        // Unregistering first stops later network changes from starting a second connect on the
        // same emitter.
        this.connectivityManager.unregisterNetworkCallback(this);
        // A closed socket cannot connect again, so it is replaced with a new one.
        if ((this.owner.tcpSocket != null) && (this.owner.tcpSocket.isClosed()))
        {
            ABLogUtil.LOGI(SocketClient.TAG, "mSocket!=null && mSocket.isClosed()", false);
            try {
                owner.tcpSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.owner.tcpSocket = null;
        }
        if (owner.tcpSocket == null) {
            owner.tcpSocket = new Socket();
        }

        try {
            // Binding before connect routes the socket over this Wi-Fi network rather than the
            // default one; the socket must still be unconnected here.
            network.bindSocket(this.owner.tcpSocket);
            // 3000 ms connect timeout; the 5000 ms read timeout that follows governs receiveTcp's
            // blocking reads.
            this.owner.tcpSocket.connect(new InetSocketAddress(this.host, this.port), 3000);
            this.owner.tcpSocket.setSoTimeout(5000);
            ABLogUtil.LOGI(SocketClient.TAG, "connectTCP onNext", false);
            this.emitter.onNext(Boolean.valueOf(true));
            return;
        } catch (IOException e) {
            try {
                // The failed socket is closed and cleared so the next connectTcp starts over; it
                // is cleared only if close succeeds.
                this.owner.tcpSocket.close();
                this.owner.tcpSocket = null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            ((IOException) e).printStackTrace();
            ABLogUtil.LOGE(SocketClient.TAG, "connectTCP onError : " + e.getMessage(), false, true);
            this.emitter.onError(e);
        }
    }

    @Override
    public void onLost(Network network) {
        ABLogUtil.LOGE(SocketClient.TAG, "registerNetworkCallback onLost " + network.toString(), false, true);
        // This only arrives while the callback is still registered, that is before onAvailable
        // ran.
        emitter.onError(new Throwable("registerNetworkCallback onLost " + network.toString()));
        connectivityManager.unregisterNetworkCallback(this);
    }
}
