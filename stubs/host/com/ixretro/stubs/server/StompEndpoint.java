/*
 * Keeps each connection's token and subscriptions in a Session attached on open, which onMessage
 * fills and publish walks to send a body as MESSAGE frames, each with a new message-id.
 */
package com.ixretro.stubs.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the server stand-in (see ServerStub): the STOMP 1.2 endpoint over a websocket. The
 * token is the last segment of the websocket URL; CONNECT is refused without a signed-in token.
 * A SEND goes to the ServerStub route ("SEND", destination), a SUBSCRIBE to the route
 * ("SUBSCRIBE", destination) where there is one; MESSAGEs go to the subscriptions of a destination.
 */
class StompEndpoint extends WebSocketServer {
    private final ServerStub server;
    private final ServerSocketChannel channel;
    private final AtomicLong messageIds = new AtomicLong();

    /** A connection's token and its subscriptions (id -> destination). */
    private static class Session {
        final String token;
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();

        Session(String token) {
            this.token = token;
        }
    }

    StompEndpoint(ServerStub server, ServerSocketChannel channel) {
        super(channel);
        this.server = server;
        this.channel = channel;
        setDaemon(true);
        setReuseAddr(true);
    }

    int port() {
        return channel.socket().getLocalPort();
    }

    void publish(String destination, String body) {
        for (WebSocket conn : getConnections()) {
            Session session = conn.getAttachment();
            if (session == null) continue;
            for (Map.Entry<String, String> sub : session.subscriptions.entrySet()) {
                if (sub.getValue().equals(destination)) {
                    conn.send(frame("MESSAGE", body, "destination", destination, "subscription", sub.getKey(),
                            "message-id", String.valueOf(messageIds.incrementAndGet()), "content-type", "application/json"));
                }
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        conn.setAttachment(new Session(ServerStub.decode(resource.substring(resource.lastIndexOf('/') + 1))));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Session session = conn.getAttachment();
        int end = text.indexOf('\0');
        // The body ends at the first NUL and a content-length header is never read, unlike STOMP
        // 1.2, where content-length sets the body's length so the body may hold NUL octets.
        String frame = (end >= 0 ? text.substring(0, end) : text).replaceFirst("^[\r\n]+", "");
        int split = frame.indexOf("\n\n");
        if (split < 0) return;
        String[] lines = frame.substring(0, split).split("\r?\n");
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        String body = frame.substring(split + 2);
        switch (lines[0].trim()) {
            case "CONNECT":
            case "STOMP":
                if (server.userByToken(session.token) == null) {
                    conn.send(frame("ERROR", "", "message", "unauthorized"));
                    conn.close();
                } else {
                    conn.send(frame("CONNECTED", "", "version", "1.2", "heart-beat", "0,0"));
                }
                break;
            case "SUBSCRIBE":
                session.subscriptions.put(headers.get("id"), headers.get("destination"));
                try {
                    server.dispatch(server.new Request("SUBSCRIBE", headers.get("destination"), null, new byte[0], session.token));
                } catch (ServerStub.ApiError ignored) {
                }
                break;
            case "UNSUBSCRIBE":
                session.subscriptions.remove(headers.get("id"));
                break;
            case "SEND":
                String destination = headers.get("destination");
                System.out.println("[server] STOMP SEND " + destination + " " + body);
                try {
                    if (server.dispatch(server.new Request("SEND", destination, null,
                            body.getBytes(StandardCharsets.UTF_8), session.token)) == null) {
                        conn.send(frame("ERROR", "", "message", "no handler for " + destination));
                    }
                } catch (ServerStub.ApiError e) {
                    conn.send(frame("ERROR", "", "message", e.getMessage()));
                }
                break;
            case "DISCONNECT":
                // Only DISCONNECT gets a RECEIPT here, while STOMP 1.2 answers a receipt header on
                // SEND, SUBSCRIBE and the other client frames too.
                if (headers.containsKey("receipt")) conn.send(frame("RECEIPT", "", "receipt-id", headers.get("receipt")));
                conn.close();
                break;
            default:
                conn.send(frame("ERROR", "", "message", "unknown command " + lines[0]));
        }
    }

    private static String frame(String command, String body, String... headers) {
        StringBuilder text = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) {
            text.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        }
        return text.append('\n').append(body).append('\0').toString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[server] websocket error " + ex);
    }

    @Override
    public void onStart() {
    }
}
