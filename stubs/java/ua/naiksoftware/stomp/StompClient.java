package ua.naiksoftware.stomp;

import java.util.Map;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Stand-in for StompProtocolAndroid 1.6.x (not served by Maven Central): a STOMP 1.2 client over
 * OkHttp's WebSocket. connect() opens the socket and sends CONNECT; topic() subscribes once the
 * server has answered CONNECTED; send() waits for that too. The lifecycle reports OPENED when the
 * socket opens, ERROR when it fails, CLOSED when it is gone.
 */
public class StompClient {
    private final String uri;
    private final Map<String, String> connectHttpHeaders;
    private final OkHttpClient okHttpClient;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    private final BehaviorProcessor<Boolean> connected = BehaviorProcessor.createDefault(false);
    /**
     * Both heartbeat values only go into the CONNECT frame's heart-beat header. This stub never
     * sends heartbeats itself, never checks the server's, and so never emits
     * FAILED_SERVER_HEARTBEAT; the library runs a heartbeat task that does both.
     */
    private int clientHeartbeat;
    private int serverHeartbeat;
    private WebSocket webSocket;

    StompClient(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public synchronized void connect() {
        if (webSocket != null) return;
        Request.Builder request = new Request.Builder().url(uri);
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> header : connectHttpHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        webSocket = okHttpClient.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
                socket.send(StompMessage.frame("CONNECT", null, "accept-version", "1.2",
                        "heart-beat", clientHeartbeat + "," + serverHeartbeat));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                StompMessage message = StompMessage.parse(text);
                if (message == null) return;
                if ("CONNECTED".equals(message.getStompCommand())) {
                    connected.onNext(true);
                } else if ("ERROR".equals(message.getStompCommand())) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            new Exception(message.findHeader("message") + " " + message.getPayload())));
                } else {
                    messages.onNext(message);
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket, t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    public void disconnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        if (socket == null) return;
        socket.send(StompMessage.frame("DISCONNECT", null));
        socket.close(1000, null);
        closed(socket, null);
    }

    private void closed(WebSocket socket, Exception error) {
        synchronized (this) {
            if (webSocket != socket) return;
            webSocket = null;
        }
        connected.onNext(false);
        if (error != null) lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, error));
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
    }

    public boolean isConnected() {
        return connected.getValue();
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public Flowable<StompMessage> topic(String destination) {
        return Flowable.defer(() -> {
            String id = UUID.randomUUID().toString();
            Disposable[] subscribing = new Disposable[1];
            return messages.filter(message -> id.equals(message.findHeader("subscription")))
                    .doOnSubscribe(s -> subscribing[0] = connected.filter(c -> c).firstElement()
                            .subscribe(c -> sendFrame(StompMessage.frame("SUBSCRIBE", null, "id", id, "destination", destination))))
                    .doOnCancel(() -> {
                        subscribing[0].dispose();
                        if (isConnected()) sendFrame(StompMessage.frame("UNSUBSCRIBE", null, "id", id));
                    });
        });
    }

    public Completable send(String destination, String data) {
        return connected.filter(c -> c).firstOrError().flatMapCompletable(c -> Completable.fromAction(() -> {
            if (!sendFrame(StompMessage.frame("SEND", data, "destination", destination, "content-type", "application/json"))) {
                throw new IllegalStateException("not connected");
            }
        }));
    }

    private boolean sendFrame(String frame) {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        return socket != null && socket.send(frame);
    }
}
