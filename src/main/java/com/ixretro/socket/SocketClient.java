/*
 * Keeps one shared TCP socket and one multicast UDP socket behind a lazily created singleton, and
 * wraps connect, send, receive and close for each in RxJava observables. The connect, send and
 * receive observables are cold: nothing runs until subscription, and then the work runs on the io
 * scheduler and the subscription's Disposable is added to a set for that protocol. closeTcp and
 * closeUdp dispose every Disposable recorded for their protocol, then tear down the socket and set
 * the field to null. TCP connection is handed to TcpConnectCallback, which creates and binds the
 * socket once a matching network appears; sendTcp and receiveTcp then use that same socket.
 */
package com.ixretro.socket;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 使用 RXjava 提供一些Socket方法，包含UDP与TCP
 */
public class SocketClient {
    /**
     * TcpConnectCallback also logs under this tag.
     */
    static final String TAG = "com.ixretro.socket.j0";

    /**
     * Package-private so TcpConnectCallback can create, replace and clear it; it is null before
     * the first successful connect and after a successful closeTcp.
     */
    Socket tcpSocket;//TCP则使用tcpSocket
    /**
     * Created only by connectUdp; null before that, after closeUdp, and after a failed connect.
     */
    private MulticastSocket udpSocket;//UDP则使用MulticastSocket
    /**
     * Holds the Disposables of subscribed TCP observables; every access synchronizes on the set
     * itself, because doOnSubscribe and closeTcp can run on different threads.
     */
    private HashSet<Disposable> tcpDisposables = new HashSet<>();

    /**
     * Holds the UDP Disposables, guarded the same way as the TCP set.
     */
    private HashSet<Disposable> udpDisposables = new HashSet<>();
    /**
     * volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * object.
     */
    private static volatile SocketClient instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static SocketClient getInstance(){
        if(instance ==null){
            synchronized(SocketClient.class){
                if(instance ==null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * Holding the set's lock while iterating keeps a concurrent doOnSubscribe from modifying it
     * mid-loop; clearing afterwards stops a later close from disposing the same subscriptions
     * again.
     */
    private void disposeTcpDisposables() {
        synchronized (tcpDisposables) {
            Iterator<Disposable> iterator = this.tcpDisposables.iterator();
            while (iterator.hasNext()) {
                iterator.next().dispose();
            }
            tcpDisposables.clear();
        }
    }

    /**
     * Same as the TCP version but for the UDP subscriptions.
     */
    private void disposeUdpDisposables() {
        synchronized (udpDisposables) {
            Iterator<Disposable> iterator = this.udpDisposables.iterator();
            while (iterator.hasNext()) {
                iterator.next().dispose();
            }
            udpDisposables.clear();
        }
    }

    /**
     * 关闭TCP链接
     */
    public void closeTcp() {
        // Subscribes immediately, so closing starts as soon as this is called; callers get no
        // result back, and the outcome is only logged.
        Observable.create(emitter -> {
            // Pending connect, send and receive subscriptions are disposed first, so their
            // subscribers receive no further events from a socket being torn down.
            disposeTcpDisposables();
            // With no socket there is nothing to close; the error only reaches the logging
            // observer below.
            if((tcpSocket == null)) {
                ABLogUtil.LOGE(TAG, "mSocket == null", false, false);
                emitter.onError(new Error("socket is null"));
                return;
            }
            // Each stream is closed in its own try with failures ignored, so one failure cannot
            // skip the socket close that follows.
            try {
                tcpSocket.getInputStream().close();
            } catch (Exception ignored) {
            }
            try {
                tcpSocket.getOutputStream().close();
            } catch (Exception ignored) {
            }
            try {
                tcpSocket.close();
                // The field is cleared only when close succeeds; if close throws, the old socket
                // stays in place.
                tcpSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached even when close threw, so the log always shows completion once a socket
            // existed.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {
                ABLogUtil.LOGI(TAG, "closeTCP onComplete", false);
            }
            @Override
            public void onError(Throwable e) {
                ABLogUtil.LOGE(TAG, "closeTCP onError : " + e.getMessage(), false, true);
            }
            @Override
            public void onNext(Object value) {
            }
            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * 关闭UDP链接
     */
    public void closeUdp() {
        // Subscribes immediately, like closeTcp; the outcome is only logged.
        Observable.<Boolean>create(emitter -> {
            disposeUdpDisposables();
            if (this.udpSocket == null) {
                ABLogUtil.LOGE(TAG, "closeUDP mMulticastSocket == null", false, false);
                emitter.onError(new Error("closeUDP MulticastSocket is null"));
                return;
            }
            // The group is left only when getInetAddress returns an address; a failed leave is
            // printed and closing continues.
            InetAddress groupAddress = udpSocket.getInetAddress();
            if (groupAddress != null) {
                try {
                    udpSocket.leaveGroup(groupAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.udpSocket.close();
            // Clearing the field makes the next connectUdp build a new socket.
            this.udpSocket = null;
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {
                ABLogUtil.LOGI(TAG, "closeUDP onComplete", false);
            }
            @Override
            public void onError(Throwable e) {
                ABLogUtil.LOGE(TAG, "closeUDP onError : " + e.getMessage(), false, true);
            }
            @Override
            public void onNext(Boolean value) {
            }
            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * 连接TCP
     */
    public Observable<Boolean> connectTcp(final String host, final int port) {

        // Emits true without ever calling onComplete, both here and in TcpConnectCallback, so
        // subscribers must take the first item or dispose.
        return Observable.<Boolean>create(emitter -> {
            if((tcpSocket !=null)&& (tcpSocket.isConnected())) {
                ABLogUtil.LOGI(TAG, "mSocket!=null && mSocket.isConnected()", false);
                emitter.onNext(Boolean.valueOf(true));
                return;
            }
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getApplicationContext().getSystemService("connectivity");

            // a setting may point the device's AP address at another host (e.g. a stand-in on this machine)
            String tcpHost = System.getProperty("abegal.device.tcp.host", host);
            // Integer.getInteger parses the property as an int and falls back to port when it is
            // absent or unparsable, e.g. property "8081" gives 8081, and no property gives the
            // port argument.
            int tcpPort = Integer.getInteger("abegal.device.tcp.port", port);
            // Transport 1 is TRANSPORT_WIFI and capability 12 is NET_CAPABILITY_INTERNET, so the
            // request matches a Wi-Fi network that need not reach the internet. The lambda returns
            // without emitting; the callback emits later from its own thread.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).removeCapability(12).build(), new TcpConnectCallback(this, connectivityManager, tcpHost, tcpPort,emitter));
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            synchronized (tcpDisposables) {
                tcpDisposables.add(disposable);
            }
        });
    }

    /**
     * 连接UDP
     */
    public Observable<Boolean> connectUdp(final String host, final int port) {

        return Observable.<Boolean>create(emitter -> {
            // An existing socket that reports connected is reused as is.
            if (this.udpSocket != null && this.udpSocket.isConnected()) {
                ABLogUtil.LOGI(TAG, "mSocket!=null && mSocket.isConnected()", false);
                emitter.onNext(Boolean.valueOf(true));
                return;
            }
            // A closed socket cannot be reused, so it is discarded and a new one is created below.
            // An open, unconnected socket is kept, and the call then just emits true.
            if ((this.udpSocket != null) && (this.udpSocket.isClosed())) {
                ABLogUtil.LOGI(TAG, "mSocket!=null && mSocket.isClosed()", false);

                InetAddress oldGroupAddress = this.udpSocket.getInetAddress();
                if (oldGroupAddress != null) {
                    try {
                        this.udpSocket.leaveGroup(oldGroupAddress);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                this.udpSocket.close();
                this.udpSocket = null;
            }

            // Stays null unless the address was resolved, which tells the cleanup below whether a
            // leave is worth trying.
            InetAddress groupAddress=null;
            // Assigned only in the catch; the success path returns, so error is always set once
            // the code below runs.
            IOException error;
            try {
                if(udpSocket==null) {
                    ABLogUtil.LOGI(TAG, "connectUDP mMulticastSocket == null so new one", false);
                    // a setting may put another address (a unicast one is not joined) and port in place of the device's group
                    udpSocket=new MulticastSocket(Integer.getInteger("abegal.device.udp.port", port));
                    // After 30 seconds without data, receive throws SocketTimeoutException, which
                    // receiveUdp passes on as an error.
                    udpSocket.setSoTimeout(30000);//设定超时时间，使用receive时使用,30秒没收到数据就退出接收
                    // The property, when set, replaces host; getByName accepts a literal address
                    // or a hostname.
                    groupAddress=InetAddress.getByName(System.getProperty("abegal.device.udp.host", host));
                    if (groupAddress.isMulticastAddress()) udpSocket.joinGroup(groupAddress);
                }
                ABLogUtil.LOGI(TAG, "connectUDP onNext", false);
                emitter.onNext(Boolean.valueOf(true));
                return;
            } catch (IOException e) {
                error=e;
            }

            // Reached only after an IOException. If the address was resolved, a leave is
            // attempted; leaveGroup throws when the address was never joined, and that is just
            // printed.
            if (groupAddress != null) {
                try {
                    udpSocket.leaveGroup(groupAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 创建 MulticastSocket 失败时 udpSocket 仍为 null
            if (this.udpSocket != null) {
                // Closing and clearing here means the next call starts fresh instead of reusing a
                // half-set-up socket.
                this.udpSocket.close();
                this.udpSocket = null;
            }
            error.printStackTrace();
            ABLogUtil.LOGE(TAG, "connectUDP onError", false, true);
            emitter.onError(error);
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            synchronized (udpDisposables) {
                udpDisposables.add(disposable);
            }
        });
    }

    /**
     * 接收TCP命令
     */
    public Observable<Boolean> receiveTcp(final byte[] data) {

        // Fills the caller's data array from index 0 and emits only true; the byte count is not
        // reported.
        return Observable.<Boolean>create(emitter -> {
            try {
                if (this.tcpSocket == null) {
                    ABLogUtil.LOGE(TAG, "mSocket == null", false, false);
                    emitter.onError(new Error("socket is null"));
                    return;
                }
                BufferedInputStream inputStream = new BufferedInputStream(this.tcpSocket.getInputStream());
                // The stream is read in chunks of at most 1024 bytes and copied into data.
                byte[] buffer = new byte[1024];
                int total = 0;
                while (true) {
                    // toRead is capped at the space left in data, so data never overflows. With a
                    // 2500-byte array: read 1024, then 1024, then toRead is 452; a 452-byte read
                    // is short, so the loop stops with total 2500.
                    int toRead = Math.min(buffer.length, data.length - total);
                    if (toRead <= 0) {
                        break;
                    }
                    int read = inputStream.read(buffer, 0, toRead);
                    if (read == -1) {
                        break;
                    }
                    System.arraycopy(buffer, 0, data, total, read);
                    total += read;
                    // A short read is treated as the end of the message. A full 1024-byte read
                    // loops again, which blocks until more bytes arrive, the stream ends, or the
                    // socket's 5-second read timeout fires.
                    if (read < 1024) {
                        break;
                    }
                }
                // Zero bytes, from immediate end of stream or an empty data array, is reported as
                // an error.
                if(total==0){
                    ABLogUtil.LOGE(TAG, "receiveTCP result is null", false, true);
                    emitter.onError(new Error(" receiveTCP result is null !"));
                } else {
                    ABLogUtil.LOGI(TAG, "receiveTCP onNext", false);
                    emitter.onNext(Boolean.valueOf(true));
                }
            } catch (IOException e) {
                e.printStackTrace();
                ABLogUtil.LOGE(TAG, "receiveTCP onError", false, true);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            synchronized (tcpDisposables) {
                tcpDisposables.add(disposable);
            }
        });
    }

    /**
     * 接收UDP命令
     */
    public Observable<Boolean> receiveUdp(final byte[] data) {
        return Observable.<Boolean>create(emitter -> {
            if (this.udpSocket == null) {
                ABLogUtil.LOGE(TAG, "receiveUDP mMulticastSocket == null", false, false);
                emitter.onError(new Error("receiveUDP MulticastSocket is null"));
                return;
            }
            // The packet writes straight into data; a datagram longer than data is truncated to
            // data.length.
            DatagramPacket packet = new DatagramPacket(data, data.length);
            try {
                this.udpSocket.receive(packet);
                // The string uses the platform charset. trim drops leading and trailing chars up
                // to U+0020, so a datagram of only spaces or NUL bytes counts as empty and becomes
                // an error.
                String result = new String(data, 0, packet.getLength()).trim();
                if (result.equals("")) {
                    ABLogUtil.LOGE(TAG, "receiveUDP result is null", false, false);
                    emitter.onError(new Error(" receive result is null !"));
                } else {
                    ABLogUtil.LOGI(TAG, "receiveUDP onNext : " + result, false);
                    emitter.onNext(Boolean.valueOf(true));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ABLogUtil.LOGE(TAG, "receiveUDP onError : " + e.getMessage(), false, true);
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            synchronized (udpDisposables) {
                udpDisposables.add(disposable);
            }
        });
    }

    /**
     * 发送TCP命令
     */
    public Observable<Boolean> sendTcp(final String message) {

        return Observable.<Boolean>create(emitter -> {
            if (this.tcpSocket == null) {
                ABLogUtil.LOGE(TAG, "mSocket == null", false, false);
                emitter.onError(new Error("socket is null"));
                return;
            }
            try {
                BufferedOutputStream outputStream = new BufferedOutputStream(tcpSocket.getOutputStream());
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                outputStream.write(message.getBytes());
                // The flush pushes the buffered bytes onto the socket before success is reported.
                // The wrapper is not closed, because closing it would close the socket's output
                // stream.
                outputStream.flush();
                ABLogUtil.LOGI(TAG, "sendTCP onNext", false);
                emitter.onNext(Boolean.valueOf(true));
            } catch (IOException e) {
                e.printStackTrace();
                ABLogUtil.LOGE(TAG, "sendTCP onError", false, true);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            synchronized (tcpDisposables) {
                tcpDisposables.add(disposable);
            }
        });
    }
}
