/*
 * Tracks the last network type this receiver saw and reacts only when a broadcast reports a
 * different one. On a change it notifies every subscribed listener. When the new type is 3 or 4
 * and an earlier type was recorded, it also asks SocketManager to check the network off the main
 * thread. Depending on the result, it reconnects the websocket with the stored tokens and sets the
 * shared HttpUtil.isNetWork flag.
 */
package com.ixretro.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.network.http.HttpUtil;
import com.ixretro.socket.SocketManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ABNetworkStatusReceiver extends BroadcastReceiver {
    private final String TAG = ABNetworkStatusReceiver.class.getName();
    /**
     * -1 means no broadcast has been handled yet by this receiver instance; it is replaced by the
     * first reported type.
     */
    public int networkType = -1;

    /**
     * 网络监听回调接口
     */
    public interface NetworkChangeListener {
        /**
         * 网络发生变化
         */
        void onNetworkChanged(int netWorkType);
    }

    /**
     * Static, so subscribers are shared by every receiver instance and live until they
     * unsubscribe.
     */
    private static final Set<NetworkChangeListener> LISTENERS = Collections.synchronizedSet(new HashSet<NetworkChangeListener>());

    /**
     * 增加订阅者
     */
    public static void subscribeListener(NetworkChangeListener listener) {
        if (listener == null) {
            return;
        }
        // The set already ignores duplicates, so a listener is registered at most once.
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unSubscribeListener(NetworkChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (!LISTENERS.isEmpty()) {
            LISTENERS.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkType = ABNetworkUtil.getNetWorkType(context);
        ABLogUtil.LOGE(TAG, "netWorkType : " + netWorkType, false, false);
        // Worked case: the first broadcast of type 3 notifies listeners, but the check below is
        // skipped because the stored type is still -1. A repeated 3 does nothing. A later 1
        // notifies only. A following 4 notifies and also runs the socket check.
        if (networkType != netWorkType) {
            for (NetworkChangeListener listener : LISTENERS) {
                listener.onNetworkChanged(netWorkType);
            }

            if (networkType != -1 && (netWorkType == 3 || netWorkType == 4)) {
                // The reachability check runs on an IO thread, and its result is handled on the
                // main thread.
                SocketManager.getInstance().checkNetwork()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                String webABToken = ABTokenWrapper.getInstance().getWebABToken();
                                String userToken = ABUserWrapper.getInstance().getUserToken();
                                // Connects only when both tokens are non-empty; otherwise the log
                                // masks any present token as "***".
                                if (!webABToken.equals("") && !userToken.equals("")) {
                                    SocketManager.getInstance().connect(AppConfig.WEBSOCKET_URL, webABToken, userToken);
                                } else {
                                    ABLogUtil.LOGE(TAG, " next ABWebSocketClient token is null abToken : " + (webABToken.equals("") ? "" : "***") + " , userToken : " + (userToken.equals("") ? "" : "***"), false, true);
                                }
                                // Shared flag read by the HTTP layer; it becomes false when the
                                // check reports no reachability or fails with an error.
                                HttpUtil.isNetWork = true;

                            } else {
                                ABLogUtil.LOGE(TAG, "next ABWebSocketClient 网络切换，没有外网", false, true);
                                HttpUtil.isNetWork = false;
                            }
                        }, throwable -> {
                            HttpUtil.isNetWork = false;
                            ABLogUtil.LOGE(TAG, "error ABWebSocketClient 网络切换，没有外网", false, true);
                        });
            }
        }
        // Recorded after the comparison so the next broadcast is compared against this one.
        networkType = netWorkType;
    }

}
