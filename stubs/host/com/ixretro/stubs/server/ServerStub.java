package com.ixretro.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (host side, run by the tests and the start launcher): one program
 * on this machine's loopback that serves
 * - REST under the main API base {@link #API} and the cloud/AI base {@link #CLOUD} (and any other
 *   base an Api names), every answer in the envelope {"status","msg","data"} (status 0 = success);
 * - a token for each sign-in (POST auth), read back from the "Authorization" header ("Bearer x" or x)
 *   and from the websocket URL ({@link #wsUrl()} + token);
 * - files (OSS objects, avatars) under /files/ (PUT stores, GET serves; {@link #fileUrl});
 * - STOMP 1.2 over a websocket: SUBSCRIBE, SEND (dispatched to "SEND" routes), MESSAGE
 *   ({@link #publish});
 * and keeps all its state in memory (tables of JSON objects; keys that start with "_" are never sent).
 *
 * Adding endpoints: write a class named {@code <Area>Api} in this package that implements
 * {@link Api}; start() finds every such class by its name and calls register(server), where it calls
 * {@code server.route(method, base, path, request -> data)} for REST ("{name}" matches a path
 * segment, a last "{name*}" the rest; throw {@link ApiError} for an error status) and
 * {@code server.route("SEND", "/app/", "control/{x}", ...)} for STOMP SENDs. State goes in
 * {@code server.table("name")}. No file outside the new class needs an edit.
 *
 * Start: {@code ServerStub.start(port)} (0 = any free port; the websocket takes port + 1), or run
 * main with the port as argument. Settings that point the app here: apiUrl(), cloudUrl(), wsUrl(),
 * checkUrl() (system property abegal.check.url).
 */
public class ServerStub {
    public static final String API = "/sitewhere/toco/api/";
    public static final String CLOUD = "/sitewhere/tenant/api/";
    static final Gson GSON = new Gson();

    /** A set of endpoints: see the class comment. */
    public interface Api {
        void register(ServerStub server);
    }

    /** Answers a request: the data of a success envelope, a {@link Reply}, or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An error envelope: {"status": status, "msg": message}. */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A raw answer (no envelope). */
    public static class Reply {
        final int code;
        final String type;
        final byte[] bytes;

        public Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: REST, or a STOMP SEND (method "SEND", path = destination). */
    public class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] bytes;
        final String token;

        Request(String method, String path, String query, byte[] bytes, String token) {
            this.method = method;
            this.path = path;
            this.bytes = bytes;
            this.token = token;
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        /** A path variable or query parameter. */
        public String param(String name) {
            return params.get(name);
        }

        public String body() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object ({} when empty). */
        public JsonObject json() throws ApiError {
            try {
                JsonElement e = JsonParser.parseString(body());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "body is no JSON object");
            }
        }

        /** The signed-in user of this request; 401 without a valid token. */
        public JsonObject user() throws ApiError {
            JsonObject user = userByToken(token);
            if (user == null) throw new ApiError(401, "unauthorized");
            return user;
        }
    }

    private static class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private StompEndpoint stomp;

    public static ServerStub start(int port) throws Exception {
        ServerStub server = new ServerStub();
        server.route("GET", "/sitewhere/api/", "network/check", r -> "ok");
        server.route("GET", "/files/", "{name*}", r -> {
            byte[] data = server.files.get(r.param("name"));
            if (data == null) throw new ApiError(404, "no such file");
            return new Reply(200, "application/octet-stream", data);
        });
        server.route("PUT", "/files/", "{name*}", r -> {
            server.files.put(r.param("name"), r.bytes);
            return server.fileUrl(r.param("name"));
        });
        String[] names = new File(ServerStub.class.getResource("").toURI()).list();
        Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith("Api.class") || name.contains("$")) continue;
            Class<?> api = Class.forName(ServerStub.class.getPackage().getName() + "." + name.replace(".class", ""));
            if (Api.class.isAssignableFrom(api)) ((Api) api.getDeclaredConstructor().newInstance()).register(server);
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stub");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        ServerSocketChannel channel = ServerSocketChannel.open();
        channel.bind(new InetSocketAddress(loopback, port == 0 ? 0 : port + 1));
        server.stomp = new StompEndpoint(server, channel);
        server.stomp.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        ServerStub server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api " + server.apiUrl() + "\ncloud " + server.cloudUrl() + "\nws " + server.wsUrl());
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
        try {
            stomp.stop(1000);
        } catch (InterruptedException ignored) {
        }
    }

    public String url(String base) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + base;
    }

    public String apiUrl() {
        return url(API);
    }

    public String cloudUrl() {
        return url(CLOUD);
    }

    /** The websocket URL the app appends its token to. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + stomp.port() + "/websocket/";
    }

    /** The network check SocketManager calls. */
    public String checkUrl() {
        return url("/sitewhere/api/network/check");
    }

    public String fileUrl(String name) {
        return url("/files/") + name;
    }

    public void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public void route(String method, String base, String path, Handler handler) {
        routes.add(new Route(method, (base + path).split("/"), handler));
    }

    /** A table of the in-memory state, made on first use. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Now, as the app reads the server's dates (UTC, milliseconds: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    public static String now() {
        return date(System.currentTimeMillis());
    }

    public static String date(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(millis));
    }

    /** Finds the first row of a table whose key has the given value. */
    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        synchronized (table(table)) {
            for (JsonObject row : table(table)) {
                if (row.has(key) && !row.get(key).isJsonNull() && value.equals(row.get(key).getAsString())) return row;
            }
        }
        return null;
    }

    /** A new user; a null password leaves it without one (passwd "0"). */
    public JsonObject addUser(String mobile, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", newId());
        user.addProperty("token", newId());
        user.addProperty("mobile", mobile);
        user.addProperty("email", email);
        user.addProperty("nickname", mobile != null ? mobile : email);
        user.addProperty("imageUrl", "");
        user.addProperty("passwd", password != null ? "1" : "0");
        user.addProperty("_password", password);
        table("users").add(user);
        return user;
    }

    /**
     * A new device of the given type (e.g. "abegal-c1") with its assignment to the owner (the assignment's
     * asset), in table "assignments", as it reports itself once set up from a phone in this machine's time zone.
     */
    public JsonObject addDevice(JsonObject owner, String name, String typeToken) {
        return addDevice(owner, name, typeToken, null);
    }

    /** The same, set up from a phone that gave the time zone (null: this machine's). */
    public JsonObject addDevice(JsonObject owner, String name, String typeToken, String timeZone) {
        JsonObject type = new JsonObject();
        type.addProperty("token", typeToken);
        type.addProperty("name", typeToken);
        JsonObject settings = new JsonObject();
        settings.addProperty("cs_did", "DID-" + newId().substring(0, 12).toUpperCase());
        settings.addProperty("dev_conf", "{}");
        settings.addProperty("dev_info", "{}");
        JsonObject device = new JsonObject();
        device.addProperty("id", newId());
        device.addProperty("token", newId());
        device.addProperty("createdDate", now());
        device.add("metadata", settings);
        device.add("deviceType", type);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", name);
        JsonObject assignment = new JsonObject();
        assignment.addProperty("id", newId());
        assignment.addProperty("token", newId());
        assignment.addProperty("deviceId", device.get("id").getAsString());
        assignment.addProperty("status", "Active");
        assignment.addProperty("createdDate", now());
        assignment.addProperty("activeDate", now());
        assignment.add("device", device);
        assignment.add("metadata", metadata);
        assignment.addProperty("_owner", owner.get("id").getAsString());
        JsonObject asset = new JsonObject();
        for (String key : new String[]{"id", "token", "imageUrl", "mobile", "email"}) asset.add(key, owner.get(key));
        asset.add("name", owner.get("nickname"));
        assignment.add("asset", asset);
        assignment.add("assetId", owner.get("id"));
        assignment.add("assetName", owner.get("nickname"));
        assignment.add("assetImageUrl", owner.get("imageUrl"));
        device.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
        SettingApi.describe(assignment, timeZone);
        table("assignments").add(assignment);
        return assignment;
    }

    /** The user's assignments (own ones and those in whose "_members" the user is), "mine" set for the user. */
    public List<JsonObject> devicesOf(JsonObject user) {
        String id = user.get("id").getAsString();
        List<JsonObject> devices = new ArrayList<>();
        synchronized (table("assignments")) {
            for (JsonObject assignment : table("assignments")) {
                boolean mine = id.equals(assignment.get("_owner").getAsString());
                if (mine || assignment.has("_members") && assignment.getAsJsonArray("_members").contains(user.get("id"))) {
                    JsonObject copy = assignment.deepCopy();
                    copy.getAsJsonObject("metadata").addProperty("mine", mine ? "yes" : "no");
                    devices.add(copy);
                }
            }
        }
        return devices;
    }

    /** Signs the user in: a new token for the Authorization header and the websocket. */
    public String issueToken(JsonObject user) {
        String token = newId() + newId();
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public JsonObject userByToken(String token) {
        if (token == null) return null;
        String id = tokens.get(token.startsWith("Bearer ") ? token.substring(7) : token);
        return id == null ? null : find("users", "id", id);
    }

    /** Sends a MESSAGE with the body (JSON of an object, or the string itself) to each subscriber of the destination. */
    public void publish(String destination, Object body) {
        stomp.publish(destination, body instanceof String ? (String) body : GSON.toJson(visible(GSON.toJsonTree(body))));
    }

    /** Runs the route that matches; null when none does. */
    Object dispatch(Request request) throws ApiError {
        String[] path = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method)) continue;
            Map<String, String> vars = new HashMap<>();
            int i = 0;
            boolean rest = false;
            for (; i < route.pattern.length && i < path.length && !rest; i++) {
                String p = route.pattern[i];
                if (p.startsWith("{") && p.endsWith("*}")) {
                    vars.put(p.substring(1, p.length() - 2), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                    rest = true;
                } else if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), decode(path[i]));
                } else if (!p.equals(path[i])) {
                    break;
                }
            }
            if (rest || i == path.length && i == route.pattern.length) {
                request.params.putAll(vars);
                Object data = route.handler.handle(request);
                return data != null ? data : JsonNull.INSTANCE;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int code = 200;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestBody().readAllBytes(),
                    exchange.getRequestHeaders().getFirst("Authorization"));
            Object data = dispatch(request);
            if (data == null) throw new ApiError(404, "no endpoint " + request.method + " " + request.path);
            if (data instanceof Reply) {
                Reply reply = (Reply) data;
                send(exchange, reply.code, reply.type, reply.bytes);
                return;
            }
            envelope.addProperty("status", 0);
            envelope.addProperty("msg", "success");
            envelope.add("data", visible(GSON.toJsonTree(data)));
        } catch (ApiError e) {
            code = e.status == 404 ? 404 : 200;
            envelope.addProperty("status", e.status);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            envelope.addProperty("status", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + envelope.get("status"));
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy without the keys that start with "_" (the server's own). */
    static JsonElement visible(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) copy.add(entry.getKey(), visible(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) copy.add(visible(item));
            return copy;
        }
        return element;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
