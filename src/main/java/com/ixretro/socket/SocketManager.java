/*
 * Keeps one STOMP-over-WebSocket session for the app. connect() builds the client on a shared
 * OkHttp client, watches its lifecycle events and subscribes topics whose payloads are passed to
 * every registered TopicListener. The static connectionStatus is written by connect(),
 * disconnect(), the lifecycle observer and reconnect(), and each of them reads it to decide
 * whether to open, skip or retry. A CLOSED event starts reconnect(), which waits for a network
 * check and then calls connect() again with the stored tokens. Every Rx subscription goes into one
 * set that disconnect() disposes, so topics added after connect() are dropped on the next
 * connect() and must be subscribed again.
 */
package com.ixretro.socket;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

public class SocketManager {
    /**
     * Static, so there is only one callback for all instances; setConnectionCallback replaces
     * whatever was set before.
     */
    public static ConnectionCallback connectionCallback;
    // -1 not connected, 0 connecting, 1 reconnecting, 2 connected, 3 closed
    public static int connectionStatus = -1;
    /**
     * Built lazily by getInstance()/getSynchronizedInstance() and cleared by release(); connect()
     * passes it to Stomp.over, so one of those getters must run first.
     */
    static OkHttpClient httpClient;
    private final String logTag = SocketManager.class.getName() + "-Stomp";
    private StompClient stompClient;
    private String authToken;
    private String userToken;
    private String connectUri;
    private static volatile SocketManager instance;
    /**
     * Static and shared; created in the getters as a synchronized set, and the handlers copy it
     * before iterating so listeners may unsubscribe during a callback.
     */
    private static Set<TopicListener> topicListeners;
    /**
     * Holds every live Rx subscription (lifecycle, topics, sends, reconnect) so that disconnect()
     * can dispose them all in one pass.
     */
    private Set<Disposable> subscriptions = Collections
            .synchronizedSet(new HashSet<>());
    /**
     * Shared by every topic subscription, so a listener gets only the payload and cannot tell
     * which topic it came from.
     */
    Consumer<StompMessage> messageHandler = Message -> {
        String stompCommand = Message.getStompCommand();
        String payload = Message.getPayload();
        ABLogUtil.LOGI(logTag, "subsize : " + topicListeners.size() + " , stompCommand : " + stompCommand + " , payload : " + payload,
                        false);
        if (topicListeners != null) {
            // Iterating a copy keeps a listener that calls unSubscribeListener inside
            // onTopicNextListener from breaking the loop.
            for (TopicListener topicListener : new ArrayList<>(topicListeners)) {
                if (topicListener != null) {
                    topicListener.onTopicNextListener(payload);
                }
            }
        }


    };
    /**
     * A failed topic stream tears down the whole STOMP connection, not just that topic, and then
     * tells each listener.
     */
    Consumer<Throwable> errorHandler = throwable -> {
        throwable.printStackTrace();
        ABLogUtil.LOGE(logTag, "Error on subscribe topic subsize : " + topicListeners.size() + throwable, false, true);

        if (stompClient.isConnected()) {
            stompClient.disconnect();
        }
        if (topicListeners != null) {
            for (TopicListener topicListener : topicListeners) {
                if (topicListener != null) {
                    topicListener.onTopicErrorListener();
                }
            }
        }


    };

    /**
     * Runs after a CLOSED lifecycle event, which first sets status 3 (closed); it checks the
     * network and then reopens the connection through connect() with the last tokens.
     */
    private void reconnect(String baseUri) {
        ABLogUtil.LOGI(logTag, "reConnect pre ......  " + "status != ABWebSocketStatus.WEBSOCKET_CONNECTED : "
                        + (connectionStatus != ABWebSocketStatus.WEBSOCKET_CONNECTED) + " , status != ABWebSocketStatus.WEBSOCKET_RE_CONNECTING : "
                        + (connectionStatus != ABWebSocketStatus.WEBSOCKET_RE_CONNECTING) + " , status : " + connectionStatus,
                false);

        // Keeps a second CLOSED event, or a late call, from starting a parallel reconnect loop.
        if (connectionStatus == ABWebSocketStatus.WEBSOCKET_RE_CONNECTING ||
                connectionStatus == ABWebSocketStatus.WEBSOCKET_CONNECTED) {
            return;
        }
        ABLogUtil.LOGI(logTag, "reConnect ...... ", false);
        // Set before the Rx chain starts so the guard above already blocks re-entry while the
        // check is pending.
        connectionStatus = ABWebSocketStatus.WEBSOCKET_RE_CONNECTING;


        // Each failed network check calls the retryUntil predicate: it returns false after a 500
        // ms sleep, which resubscribes and runs the check again, and it stops the loop once
        // disconnect() sets 3 or a connection is reported open.
        subscriptions.add(checkNetwork().delay(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .retryUntil(() -> {
                    // repeat the check until the connection is closed or connected
                    if (connectionStatus == 3 ||
                            connectionStatus == ABWebSocketStatus.WEBSOCKET_CONNECTED) {
                        ABLogUtil.LOGI(logTag, " status == " + connectionStatus, false);
                        return true;
                    }
                    ABLogUtil.LOGI(logTag, " sleep status : " + connectionStatus, false);
                    SystemClock.sleep(500);
                    return false;

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(linkedTreeMap -> {
                    // Status goes back to -1 (not connected) first, because connect() only opens a
                    // connection when the status is not the connecting value.
                    if (!stompClient.isConnected()) {
                        connectionStatus = -1;
                        // Tokens are only null if connect() was never called, and then nothing is
                        // reopened.
                        if (authToken != null && userToken != null) {
                            ABLogUtil.LOGE(logTag, "reConnect", false, false);
                            connect(baseUri, authToken, userToken);
                        } else {
                            ABLogUtil.LOGE(logTag, "next 断开重连 ， 没有外网", false, true);
                            ABLogUtil.LOGI(logTag, "next 断开重连 ， 没有外网", false);
                        }

                    }
                }, e -> {
                    // A final error from the check ends this attempt; the status reset allows a
                    // later reconnect() to pass its guard.
                    if (!stompClient.isConnected()) {
                        connectionStatus = -1;
                    }
                    ABLogUtil.LOGI(logTag, "error 断开重连 ， 没有外网", false);
                    ABLogUtil.LOGE(logTag, "error 断开重连 ， 没有外网", false, true);
                }));


    }

    /**
     * Shows the message in a custom long toast from the widget_dialog_toast layout instead of a
     * plain text toast.
     */
    private void showToast(String content) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.widget_dialog_toast, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(content);

        ToastUtils.make().setDurationIsLong(true).show(view);
    }

    /**
     * The check outside the lock is repeated inside it for each of the three fields, so after
     * release() nulls the client and instance the next call rebuilds both while the listener set
     * is kept.
     */
    public static SocketManager getInstance() {
        if (instance == null || httpClient == null || topicListeners == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new SocketManager();
                }

                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Keeps at most 3 idle connections for 5 minutes; the 30 s ping interval keeps
                    // the WebSocket alive at the OkHttp level, since STOMP heartbeats are turned
                    // off in connect().
                    builder.connectionPool(new ConnectionPool(3, 5, TimeUnit.MINUTES));
                    builder.connectTimeout(6, TimeUnit.SECONDS);
                    builder.pingInterval(30, TimeUnit.SECONDS);
                    // Adds an accept-language header from ABUtil.getCountryZipCode() to every
                    // request, including the WebSocket handshake and the network check.
                    builder.addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder newBuilder = request.newBuilder();
                        newBuilder.addHeader("accept-language", ABUtil.getCountryZipCode());

                        return chain.proceed(newBuilder.build());
                    });

                    builder.readTimeout(5, TimeUnit.SECONDS);
                    httpClient = builder.build();
                }
                if (topicListeners == null) {
                    topicListeners = Collections.synchronizedSet(new HashSet<>());
                }
            }
        }
        return instance;
    }

    /**
     * Same setup as getInstance() but always takes the lock, for callers that must not read a
     * half-built state.
     */
    public static SocketManager getSynchronizedInstance() {
        synchronized (SocketManager.class) {
            if (instance == null) {
                instance = new SocketManager();
            }

            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectionPool(new ConnectionPool(3, 5, TimeUnit.MINUTES));
                builder.connectTimeout(6, TimeUnit.SECONDS);
                builder.pingInterval(30, TimeUnit.SECONDS);
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder newBuilder = request.newBuilder();
                    newBuilder.addHeader("accept-language", ABUtil.getCountryZipCode());

                    return chain.proceed(newBuilder.build());
                });
                builder.readTimeout(5, TimeUnit.SECONDS);
                httpClient = builder.build();
            }
            if (topicListeners == null) {
                topicListeners = Collections.synchronizedSet(new HashSet<>());
            }
        }
        return instance;
    }

    public static int getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Sends a bind payload and returns an Observable that emits 1 thirty seconds after a
     * successful send and then completes; a send failure reaches the subscriber as onError.
     */
    public Observable sendDeviceBind(String payload) {
        // A network type of 1, -1 or 0 refuses the send at once with an error Observable and never
        // touches stompClient.
        if (ABNetworkUtil.getNetWorkType(Utils.getApp()) == 1 || ABNetworkUtil.getNetWorkType(Utils.getApp()) == -1 || ABNetworkUtil.getNetWorkType(Utils.getApp()) == 0) {
            return Observable.error(new Exception());
        }

        payload = payload.trim();
        ABLogUtil.LOGI(logTag, "sendDeviceBind: " + payload, false);
        // A one-element array lets the lambdas below share the send's Disposable, which is only
        // assigned inside create().
        Disposable[] subscription = new Disposable[1];

        String finalPayload = payload;
        // subscribeOn(io) further down moves the 500 ms sleep and the send off the main thread.
        return Observable.create(emitter -> {
            SystemClock.sleep(500);
            subscription[0] = stompClient.send("/app/control/bind/v2", finalPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        ABLogUtil.LOGI(logTag, "发送成功", true);
                        emitter.onNext(0);
                        emitter.onComplete();

                    }, e -> {
                        emitter.onError(e);
                        emitter.onComplete();
                    });
            subscriptions.add(subscription[0]);
        }).flatMap(integer -> {
            ABLogUtil.LOGI(logTag, "flatMap    ", false);
            // The 0 from a successful send is turned into a 1 after 30 seconds, so subscribers see
            // the result only after that wait.
            return Observable.just(1).delay(30, TimeUnit.SECONDS);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                        subscriptions.add(disposable)
                )
                .doOnNext(integer -> {
                    // The 1 marks the end of the wait, so the send subscription, which has already
                    // completed by then, is disposed.
                    if (integer == 1) {
                        subscription[0].dispose();
                    }
                });
    }

    /**
     * Same flow as sendDeviceBind but to /app/control/<deviceToken>/<token>, with a 10 s wait, and
     * with a toast when the network check refuses the send.
     */
    public Observable sendDeviceCommand(String deviceToken, String token, String sendJson) {
        if (ABNetworkUtil.getNetWorkType(Utils.getApp()) == 1 || ABNetworkUtil.getNetWorkType(Utils.getApp()) == -1 || ABNetworkUtil.getNetWorkType(Utils.getApp()) == 0) {
            showToast(ABResourcesUtil.getString(R.string.socket_network_error_tips));
            return Observable.error(new Exception());
        }

        ABLogUtil.LOGI(logTag, "sendDeviceCommand:     deviceToken  " + deviceToken + "        commandToken " + token + "           sendJson " + sendJson, false);
        final Disposable[] subscription = new Disposable[1];
        return Observable.create(emitter -> {
            SystemClock.sleep(500);
            // stompClient must exist by the time the sleep ends; connect() is where it is created.
            subscription[0] = stompClient.send(String.format("/app/control/%s/%s", deviceToken, token), sendJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        ABLogUtil.LOGI(logTag, "命令发送成功，等待结果回调", true);
                        emitter.onNext(0);
                        emitter.onComplete();
                    }, e -> {
                        //链接已建立，但是发送失败
                        emitter.onError(e);
                        emitter.onComplete();
                    });
            subscriptions.add(subscription[0]);
        }).flatMap(integer -> {
            ABLogUtil.LOGI(logTag, "flatMap    ", false);
            return Observable.just(1).delay(10, TimeUnit.SECONDS);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> subscriptions.add(disposable)
                )
                .doOnNext(integer -> {
                    if (integer == 1) {
                        subscription[0].dispose();
                    }
                });

    }

    /**
     * Writes the static field, so the callback is shared and survives release().
     */
    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }


    /**
     * True until the first connect(); the topic subscribers use it to skip silently rather than
     * fail.
     */
    public boolean isClientNull() {
        return stompClient == null;
    }

    /**
     * Subscribes the "/topic/app/<userToken>/red" topic; the subscription lives in the shared set,
     * so the next connect() or disconnect() drops it.
     */
    public void subscribeAppTopic(String userToken) {

        String topicUri = "/topic/app/" + userToken + "/red";
        ABLogUtil.LOGI(logTag, "topicUri : " + topicUri, false);

        if (subscriptions == null) return;

        // Returns without subscribing when connect() has not yet created a client.
        if (isClientNull()) return;

        subscriptions.add(stompClient.topic(topicUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageHandler, errorHandler));

    }

    /**
     * Subscribes "/topic/device/<deviceToken>" with the same handlers; calling it twice for one
     * token adds two subscriptions, and each payload is then delivered twice.
     */
    public void subscribeDeviceTopic(String deviceToken) {

        String topicUri = "/topic/device/" + deviceToken;
        ABLogUtil.LOGI(logTag, "topicUri : " + topicUri, false);

        if (subscriptions == null) return;

        if (isClientNull()) return;


        subscriptions.add(stompClient.topic(topicUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageHandler, errorHandler));

    }

    /**
     * Emits through HttpResultCallback, which gets this manager and the emitter; reconnect()
     * treats an error from it as a failed check and a value as reachable.
     */
    public Observable<Boolean> checkNetwork() {
        return Observable.create(emitter -> {
            // The check URL can be overridden with the abegal.check.url system property, otherwise
            // the built-in default is used.
            Request request = new Request.Builder()
                    .url(System.getProperty("abegal.check.url", "https://cloud.example/sitewhere/api/network/check"))
                    .build();
            httpClient.newCall(request).enqueue(new HttpResultCallback(SocketManager.this, emitter));

        });
    }

    /**
     * Connects the STOMP client and subscribes to the user's app topic.
     */
    public synchronized void connect(String baseUrl, String token, String userToken) {


        // Tokens are kept so that reconnect() can call connect() again without the caller.
        this.authToken = token;
        this.userToken = userToken;
        String connectUri = baseUrl + token;

        ABLogUtil.LOGI(logTag, "connectUri : " + baseUrl + "   authToken : ***   userToken : ***", false);

        // The client is keyed on baseUrl plus token; for example, a new token on the same base URL
        // gives a different connectUri and forces a new client.
        if (stompClient != null && !connectUri.equals(this.connectUri)) {
            // a new address or token needs a new client; the old one is closed first
            disconnect();
            stompClient = null;
        }
        if(stompClient == null){
            this.connectUri = connectUri;
            stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, connectUri, null, httpClient);
            // Both STOMP heartbeats are set to 0, which turns them off; liveness rests on OkHttp's
            // 30 s ping instead.
            stompClient.withClientHeartbeat(0);
            stompClient.withServerHeartbeat(0);
        }


        ABLogUtil.LOGI(logTag, "connect pre ...... " + "status != ABWebSocketStatus.WEBSOCKET_CONNECTED : "
                        + (connectionStatus != ABWebSocketStatus.WEBSOCKET_CONNECTED) + " , status != ABWebSocketStatus.WEBSOCKET_CONNECTING : "
                        + (connectionStatus != ABWebSocketStatus.WEBSOCKET_CONNECTING) + " , status : " + connectionStatus,
                false);

        // While a connection attempt is in progress (the connecting status) a repeat call does
        // nothing, so only one attempt runs at a time.
        if (connectionStatus != ABWebSocketStatus.WEBSOCKET_CONNECTING) {
            // Disposes the previous lifecycle and topic subscriptions, so a reused client does not
            // deliver each event twice, and sets status 3 before it is moved on to connecting.
            disconnect();
            ABLogUtil.LOGI(logTag, "connect ", false);
            connectionStatus = ABWebSocketStatus.WEBSOCKET_CONNECTING;

            // subscribed here and now, before connect(): an OPENED sent before a later subscription would be lost
            subscriptions.add(stompClient.lifecycle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lifecycleEvent -> {
                        ABLogUtil.LOGI(logTag, "onNext lifecycle getType " + lifecycleEvent.getType() + " , lifecycle getMessage : " + lifecycleEvent.getMessage(), false);

                        // OPENED is the only place that marks the status as connected, and the
                        // callback runs on the main thread.
                        if (lifecycleEvent.getType() == LifecycleEvent.Type.OPENED) {
                            connectionStatus = ABWebSocketStatus.WEBSOCKET_CONNECTED;
                            ABLogUtil.LOGI(logTag, "connection opened", false);

                            if (connectionCallback != null) {
                                connectionCallback.onConnectionOpened();
                            }

                        } else if (lifecycleEvent.getType() == LifecycleEvent.Type.ERROR) {//WebSocket 异常关闭，可以尝试重连
                            lifecycleEvent.getException().printStackTrace();
                            ABLogUtil.LOGE(logTag, "connection error : " + lifecycleEvent.getException().getMessage(), false, true);
                            // The error callback fires on every ERROR event, and closing the
                            // client here is what lets a CLOSED event follow and start
                            // reconnect().
                            if (connectionCallback != null) {
                                connectionCallback.onConnectionError();
                            }

                            if (stompClient.isConnected()) {
                                stompClient.disconnect();
                            }

                        } else if (lifecycleEvent.getType() == LifecycleEvent.Type.CLOSED) {
                            // A CLOSED event seen while reconnect() is already running is only
                            // logged, so no second retry loop starts.
                            if (connectionStatus != ABWebSocketStatus.WEBSOCKET_RE_CONNECTING) {
                                ABLogUtil.LOGE(logTag, "connection closed", false, false);
                                connectionStatus = 3;
                                reconnect(baseUrl);
                            } else {
                                ABLogUtil.LOGI(logTag, "CLOSED " + "is reConnecting", false);
                            }

                            // Listeners are told on every close, including the close started by
                            // disconnect() or a reconnect.
                            for (TopicListener topicListener : new ArrayList<>(topicListeners)) {
                                if (topicListener != null) {
                                    topicListener.onTopicErrorListener();
                                }
                            }


                        } else if (lifecycleEvent.getType() == LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT) {
                            // Handled like an error: the client is closed and the close path
                            // decides on reconnecting.
                            ABLogUtil.LOGE(logTag, "failed server heartbeat" + lifecycleEvent.getException().getMessage(), false, true);
                            if (stompClient.isConnected()) {
                                stompClient.disconnect();
                            }
                        }
                    }));


            // The base app topic is subscribed before stompClient.connect(), so the first messages
            // after the connection opens reach messageHandler.
            String topicUri = "/topic/app/" + userToken;
            ABLogUtil.LOGI(logTag, "topicUri : " + topicUri, false);
            subscriptions.add(stompClient.topic(topicUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageHandler, errorHandler));

            ABLogUtil.LOGI(logTag, "CONNECTING ...... ", false);
            stompClient.connect();

        } else if (connectionStatus == ABWebSocketStatus.WEBSOCKET_CONNECTED && connectionCallback != null) {
            // A caller that asks to connect while already connected still gets the opened callback
            // at once.
            connectionCallback.onConnectionOpened();
        }


    }

    /**
     * Drops the singleton and HTTP client so that the next getInstance() builds them again;
     * listeners are removed from the set but the set itself is kept.
     */
    public void release() {
        instance = null;
        httpClient = null;
        topicListeners.clear();
    }

    /**
     * Disposes everything in the shared set (the lifecycle, topics, pending sends and any
     * reconnect check) before closing the socket.
     */
    public void disconnect() {
        ABLogUtil.LOGI(logTag, "disconnect ", false);

        // Subscriptions that are null or already disposed are skipped, so calling disconnect()
        // twice is harmless.
        for (Disposable subscription : subscriptions) {
            if (subscription == null || subscription.isDisposed()) {
                continue;
            }
            subscription.dispose();
        }
        subscriptions.clear();

        if (stompClient != null && stompClient.isConnected()) {
            stompClient.disconnect();
        }
        // Status 3 (closed) also stops the retry loop in reconnect(), whose predicate ends once it
        // sees 3.
        connectionStatus = 3;
    }

    /**
     * Null is ignored; since the set is a HashSet, adding the same listener twice still gives one
     * entry.
     */
    public void subscribeListener(TopicListener topicListener) {
        if (topicListener == null) return;
        topicListeners.add(topicListener);
    }

    /**
     * Null and an empty set are ignored, so removing a listener that was never added does nothing.
     */
    public void unSubscribeListener(TopicListener topicListener) {
        if (topicListener == null) return;
        if (topicListeners.isEmpty()) return;
        topicListeners.remove(topicListener);
    }

    /**
     * Implemented by screens that want topic payloads; onTopicErrorListener fires on a topic error
     * and on every connection close.
     */
    public interface TopicListener {
        public void onTopicNextListener(String payload);

        public void onTopicErrorListener();
    }

}
