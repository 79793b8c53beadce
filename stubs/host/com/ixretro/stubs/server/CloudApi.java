package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in (see ServerStub): cloud storage under the cloud base.
 * - Products (table "cloud_products": a free trial and two paid periods) and orders
 *   ("cloud_orders", placed by the purchase page with POST pay/order).
 * - Cloud sets ("cloud_sets"): one per product of a paid order, a period of cloud recording that
 *   is bound to a device (auid = device token) or waits to be bound (vip/bind). A device's plan is
 *   in force while one of its sets runs (startDate <= now < endDate); pay/set tells the app the
 *   state: 0 never had one, 1 in force (a trial or a bought period), 2 all ended. The device
 *   reports its plan in its dev_conf, kept in step from the binding to each set's start and end:
 *   cloud_video 1 and cloud_plan (the product in force, e.g. "loop-30": the part after the last
 *   "-" is the days its timeline shows) while one is in force, cloud_video 0 once all have ended.
 * - Clips ("cloud_clips", recorded by a device: {@link #addClip}) are listed, counted by day and
 *   reachable only while the device's plan is in force; their objects (keys under {@value #BUCKET}/)
 *   are served to the holders of unexpired keys that cloud/credential hands out for such devices:
 *   the endpoint of those keys is this server, so the presigned URLs that OSSWapper makes point here.
 * - The purchase page and the VIP page are plain HTML pages served by pay/h5 and vip/h5.
 * Billing can't be had: {@link #billing}, the billing stand-in, answers whether an order has been
 * paid, and it answers no to every order, so each payment ends unpaid. Only test code replaces it.
 */
public class CloudApi implements ServerStub.Api {
    public static final String BUCKET = "abegal-cloud";
    /** The cloud plan name of the bucket: OSSWapper keys its clients by device token + plan. */
    public static final String PLAN = "cloud";
    static final long DAY = 86_400_000L;

    /** The billing stand-in: whether the order has been paid. Every order stays unpaid. */
    public static volatile Predicate<JsonObject> billing = order -> false;
    private static final ScheduledExecutorService PLAN_CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-plans");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void register(ServerStub server) {
        product(server, "trial-7", "7-day free trial", 7, "0.00", true);
        product(server, "loop-30", "30-day cloud recording", 30, "4.99", false);
        product(server, "loop-365", "1-year cloud recording", 365, "49.99", false);
        String c = ServerStub.CLOUD;
        server.route("GET", c, "pay/set", r -> {
            JsonArray devices = new JsonArray();
            for (JsonObject a : server.devicesOf(r.user())) devices.add(deviceState(server, token(a)));
            return devices;
        });
        server.route("GET", c, "pay/records", r -> {
            JsonArray records = new JsonArray();
            for (JsonObject a : server.devicesOf(r.user())) {
                for (JsonObject set : setsOf(server, token(a))) records.add(record(server, set));
            }
            JsonObject result = new JsonObject();
            result.addProperty("numResults", records.size());
            result.add("results", records);
            return result;
        });
        server.route("GET", c, "pay/reminder", r -> {
            String auid = token(own(server, r.user(), r.param("auid")));
            int state = state(server, auid);
            JsonObject result = new JsonObject();
            result.addProperty("reminder", state == 0 ? 0 : state == 2 ? 1 : 2);
            result.addProperty("productIds", offered(server, auid));
            return result;
        });
        server.route("POST", c, "pay/order", r -> {
            JsonObject user = r.user();
            Map<String, String> form = form(r);
            String auid = form.getOrDefault("auid", "");
            if (!auid.isEmpty()) own(server, user, auid);
            JsonArray products = new JsonArray();
            double price = 0;
            for (String id : form.getOrDefault("products", "").split(",")) {
                JsonObject product = server.find("cloud_products", "id", id);
                if (product == null) throw new ServerStub.ApiError(40400, "no such product " + id);
                if (product.get("trial").getAsBoolean() && (auid.isEmpty() || state(server, auid) != 0)) {
                    throw new ServerStub.ApiError(40901, "the free trial is for a device that never had a plan");
                }
                products.add(id);
                price += product.get("price").getAsDouble();
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", ServerStub.newId());
            order.addProperty("_user", user.get("id").getAsString());
            order.addProperty("auid", auid);
            order.add("productIds", products);
            order.addProperty("payChannel", form.get("payChannel"));
            order.addProperty("desc", form.get("desc"));
            order.addProperty("price", String.format(java.util.Locale.ROOT, "%.2f", price));
            order.addProperty("status", "UNPAID");
            order.addProperty("createdDate", System.currentTimeMillis());
            server.table("cloud_orders").add(order);
            JsonObject result = new JsonObject();
            result.addProperty("orderId", order.get("orderId").getAsString());
            return result;
        });
        // the payment services: each hands the order to billing, which answers whether it is paid
        server.route("GET", c, "pay/wxpay/{orderId}", r -> {
            order(server, r.user(), r.param("orderId"));
            return new JsonObject();
        });
        server.route("POST", c, "pay/wxResult", r -> settle(server, order(server, r.user(), form(r).get("outTradeNo"))));
        server.route("GET", c, "pay/alipay/{orderId}", r -> {
            JsonObject order = order(server, r.user(), r.param("orderId"));
            return "orderId=" + order.get("orderId").getAsString() + "&total=" + order.get("price").getAsString();
        });
        server.route("POST", c, "pay/aliResult", r -> {
            String result = form(r).getOrDefault("payOrderResult", "");
            return settle(server, order(server, r.user(), parse(result).get("orderId")));
        });
        server.route("POST", c, "pay/bt", r -> {
            JsonObject body = r.json();
            if (!body.has("nonce") || body.get("nonce").getAsString().isEmpty()) throw new ServerStub.ApiError(40002, "no payment method");
            return settle(server, order(server, r.user(), body.has("orderId") ? body.get("orderId").getAsString() : null));
        });
        server.route("POST", c, "pay/bt/check", r -> settle(server, order(server, r.user(), form(r).get("orderId"))));
        server.route("GET", c, "vip/devicePackage/{auid}", r -> {
            JsonObject user = r.user();
            String auid = token(own(server, user, r.param("auid")));
            JsonArray packages = new JsonArray();
            for (JsonObject set : setsOf(server, auid)) packages.add(servicePackage(set));
            synchronized (server.table("cloud_sets")) {
                for (JsonObject set : server.table("cloud_sets")) {
                    if (!set.has("auid") && set.get("_user").getAsString().equals(user.get("id").getAsString())) packages.add(servicePackage(set));
                }
            }
            return packages;
        });
        server.route("PUT", c, "vip/bind/{auid}/{setId}", r -> {
            JsonObject user = r.user();
            String auid = token(own(server, user, r.param("auid")));
            JsonObject set = server.find("cloud_sets", "id", r.param("setId"));
            if (set == null || !set.get("_user").getAsString().equals(user.get("id").getAsString())) {
                throw new ServerStub.ApiError(40400, "no such package");
            }
            if (set.has("auid")) throw new ServerStub.ApiError(40902, "the package is bound already");
            bind(server, set, auid);
            return "success";
        });
        server.route("GET", c, "cloud/video", r -> {
            if (r.param("labels") != null) return AiApi.videos(server, r); // a person's clips (people library)
            String auid = token(own(server, r.user(), r.param("deviceToken")));
            if (state(server, auid) != 1) throw new ServerStub.ApiError(40300, "no cloud plan in force for this device");
            long start = EventApi.number(r.param("startDate"), 0), end = EventApi.number(r.param("endDate"), Long.MAX_VALUE);
            String type = r.param("eventType");
            List<JsonObject> clips = new ArrayList<>();
            synchronized (server.table("cloud_clips")) {
                for (JsonObject clip : server.table("cloud_clips")) {
                    long at = clip.get("createDate").getAsLong();
                    if (clip.get("deviceToken").getAsString().equals(auid) && at >= start && at <= end
                            && (type == null || type.isEmpty() || type.equals(clip.get("eventType").getAsString()))) clips.add(clip);
                }
            }
            return newestPage(clips, r);
        });
        server.route("GET", c, "assignments/count/alerts", r -> {
            if (!"1".equals(r.param("includeCVideo"))) return MessageApi.days(server, r);
            JsonObject assignment = null;
            for (JsonObject a : server.devicesOf(r.user())) {
                if (a.get("id").getAsString().equals(r.param("deviceAssignmentId"))) assignment = a;
            }
            if (assignment == null) throw new ServerStub.ApiError(40400, "no such device");
            TreeSet<String> days = new TreeSet<>();
            if (state(server, token(assignment)) == 1) {
                synchronized (server.table("cloud_clips")) {
                    for (JsonObject clip : server.table("cloud_clips")) {
                        if (clip.get("deviceToken").getAsString().equals(token(assignment))) {
                            days.add(Instant.ofEpochMilli(clip.get("createDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString());
                        }
                    }
                }
            }
            return days;
        });
        server.route("GET", c, "cloud/credential", r -> keys(server, r.user(), true));
        server.route("GET", c, "cloud/credential/v2", r -> {
            JsonObject base = new JsonObject();
            base.addProperty("cloudPlan", PLAN);
            base.addProperty("endPoint", endPoint(server));
            base.addProperty("bucketName", BUCKET);
            JsonArray bases = new JsonArray();
            bases.add(base);
            JsonObject result = new JsonObject();
            result.add("keys", keys(server, r.user(), false));
            result.add("bases", bases);
            return result;
        });
        // the objects: a presigned URL names the endpoint and the object key, which starts with the bucket
        server.route("GET", "/" + BUCKET + "/", "{key*}", r -> {
            JsonObject key = server.find("cloud_keys", "accessKeyId", r.param("OSSAccessKeyId"));
            JsonObject stored = server.find("cloud_objects", "key", BUCKET + "/" + r.param("key"));
            // Only the key id, its hour-long lifetime and the URL's Expires time are checked here;
            // the Signature parameter of the presigned URL is never read. The object storage
            // service these URLs imitate also recomputes that signature with the key secret and
            // refuses the request when it does not match.
            if (key == null || EventApi.number(r.param("Expires"), 0) * 1000 < System.currentTimeMillis()
                    || key.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new ServerStub.ApiError(403, "access denied");
            }
            if (stored == null || !stored.get("deviceToken").getAsString().equals(key.get("deviceToken").getAsString())) {
                throw new ServerStub.ApiError(404, "no such object");
            }
            String name = r.param("key");
            return new ServerStub.Reply(200, name.endsWith(".png") ? "image/png" : "video/mp4", Base64.getDecoder().decode(stored.get("_bytes").getAsString()));
        });
        server.route("GET", c, "pay/h5", r -> page(PAY_PAGE.replace("PRODUCTS", ServerStub.GSON.toJson(server.table("cloud_products")))));
        server.route("GET", c, "vip/h5", r -> page(VIP_PAGE));
    }

    /** A clip the device recorded at the given time (event type "2" motion, "6" SOS, ...), with its cover and video objects. */
    public static JsonObject addClip(ServerStub server, JsonObject assignment, String eventType, long createDate) {
        String id = ServerStub.newId();
        String auid = token(assignment);
        JsonObject clip = new JsonObject();
        clip.addProperty("id", id);
        clip.addProperty("streamId", id);
        clip.addProperty("deviceToken", auid);
        clip.addProperty("cloudPlan", PLAN);
        clip.addProperty("eventType", eventType);
        clip.addProperty("createDate", createDate);
        clip.addProperty("expDate", createDate + 30 * DAY);
        clip.addProperty("duration", "12");
        clip.addProperty("channel", "0");
        String key = BUCKET + "/" + auid + "/" + id;
        clip.addProperty("coverPath", key + ".png");
        clip.addProperty("previewPath", key + ".png");
        clip.addProperty("path", key + ".mp4");
        putObject(server, auid, key + ".png", cover(eventType));
        putObject(server, auid, key + ".mp4", ("clip " + id + " of " + auid + " at " + createDate).getBytes(StandardCharsets.UTF_8));
        server.table("cloud_clips").add(clip);
        return clip;
    }

    /** A paid (or trial) period of the product for the device, running from start: the state a purchase leaves. */
    public static JsonObject addPlan(ServerStub server, JsonObject assignment, String productId, long start) {
        JsonObject set = newSet(server, server.find("cloud_products", "id", productId), assignment.get("_owner").getAsString(), null);
        set.addProperty("auid", token(assignment));
        set.addProperty("startDate", start);
        set.addProperty("endDate", start + set.get("_days").getAsLong() * DAY);
        keepConf(server, set);
        return set;
    }

    /** A bought package of the product that waits to be bound to one of the user's devices. */
    public static JsonObject addPackage(ServerStub server, JsonObject user, String productId) {
        return newSet(server, server.find("cloud_products", "id", productId), user.get("id").getAsString(), null);
    }

    private static void product(ServerStub server, String id, String name, int days, String price, boolean trial) {
        if (server.find("cloud_products", "id", id) != null) return;
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("name", name);
        product.addProperty("period", days);
        product.addProperty("price", price);
        product.addProperty("unit", "USD");
        product.addProperty("trial", trial);
        server.table("cloud_products").add(product);
    }

    static String token(JsonObject assignment) {
        return assignment.getAsJsonObject("device").get("token").getAsString();
    }

    /** The user's own device with this token; 40400 when it is not one. */
    private static JsonObject own(ServerStub server, JsonObject user, String auid) throws ServerStub.ApiError {
        for (JsonObject a : server.devicesOf(user)) {
            if (token(a).equals(auid) && "yes".equals(a.getAsJsonObject("metadata").get("mine").getAsString())) return a;
        }
        throw new ServerStub.ApiError(40400, "no such device");
    }

    private static JsonObject order(ServerStub server, JsonObject user, String orderId) throws ServerStub.ApiError {
        JsonObject order = server.find("cloud_orders", "orderId", orderId);
        if (order == null || !order.get("_user").getAsString().equals(user.get("id").getAsString())) {
            throw new ServerStub.ApiError(40400, "no such order");
        }
        return order;
    }

    /** Asks billing whether the order is paid; a paid order's products become cloud sets. */
    private static String settle(ServerStub server, JsonObject order) throws ServerStub.ApiError {
        synchronized (order) {
            if (!"PAID".equals(order.get("status").getAsString())) {
                if (!billing.test(order)) throw new ServerStub.ApiError(40200, "order " + order.get("orderId").getAsString() + " is not paid");
                order.addProperty("status", "PAID");
                for (JsonElement id : order.getAsJsonArray("productIds")) {
                    JsonObject set = newSet(server, server.find("cloud_products", "id", id.getAsString()), order.get("_user").getAsString(), order.get("orderId").getAsString());
                    if (!order.get("auid").getAsString().isEmpty()) bind(server, set, order.get("auid").getAsString());
                }
            }
        }
        return "SUCCESS";
    }

    private static JsonObject newSet(ServerStub server, JsonObject product, String userId, String orderId) {
        JsonObject set = new JsonObject();
        set.addProperty("id", ServerStub.newId());
        set.addProperty("_user", userId);
        set.addProperty("orderId", orderId);
        set.addProperty("productId", product.get("id").getAsString());
        set.addProperty("name", product.get("name").getAsString());
        set.addProperty("type", product.get("trial").getAsBoolean() ? "trial" : "paid");
        set.addProperty("price", product.get("price").getAsString());
        set.addProperty("_days", product.get("period").getAsInt());
        set.addProperty("createDate", System.currentTimeMillis());
        server.table("cloud_sets").add(set);
        return set;
    }

    /** Binds the set to the device: it runs from now, or from the end of the device's last running one. */
    private static void bind(ServerStub server, JsonObject set, String auid) {
        long start = System.currentTimeMillis();
        for (JsonObject other : setsOf(server, auid)) start = Math.max(start, other.get("endDate").getAsLong());
        set.addProperty("auid", auid);
        set.addProperty("startDate", start);
        set.addProperty("endDate", start + set.get("_days").getAsLong() * DAY);
        keepConf(server, set);
    }

    /** Writes the device's plan into its dev_conf now, and again when the bound set starts and when it ends. */
    private static void keepConf(ServerStub server, JsonObject set) {
        String auid = set.get("auid").getAsString();
        planConf(server, auid);
        for (String date : new String[]{"startDate", "endDate"}) {
            long delay = set.get(date).getAsLong() - System.currentTimeMillis();
            if (delay >= 0) PLAN_CLOCK.schedule(() -> planConf(server, auid), delay + 10, TimeUnit.MILLISECONDS);
        }
    }

    private static void planConf(ServerStub server, String auid) {
        String plan = null;
        long now = System.currentTimeMillis();
        for (JsonObject set : setsOf(server, auid)) {
            if (set.get("startDate").getAsLong() <= now && now < set.get("endDate").getAsLong()) plan = set.get("productId").getAsString();
        }
        synchronized (server.table("assignments")) {
            for (JsonObject a : server.table("assignments")) {
                if (!token(a).equals(auid)) continue;
                JsonObject settings = a.getAsJsonObject("device").getAsJsonObject("metadata");
                JsonObject conf = JsonParser.parseString(settings.get("dev_conf").getAsString()).getAsJsonObject();
                conf.addProperty("cloud_video", plan != null ? 1 : 0);
                conf.remove("cloud_plan");
                if (plan != null) conf.addProperty("cloud_plan", plan);
                settings.addProperty("dev_conf", conf.toString());
            }
        }
    }

    static List<JsonObject> setsOf(ServerStub server, String auid) {
        List<JsonObject> sets = new ArrayList<>();
        synchronized (server.table("cloud_sets")) {
            for (JsonObject set : server.table("cloud_sets")) {
                if (set.has("auid") && set.get("auid").getAsString().equals(auid)) sets.add(set);
            }
        }
        sets.sort((a, b) -> Long.compare(b.get("startDate").getAsLong(), a.get("startDate").getAsLong()));
        return sets;
    }

    /** 0: the device never had a plan; 1: one is in force; 2: all have ended. */
    static int state(ServerStub server, String auid) {
        List<JsonObject> sets = setsOf(server, auid);
        long now = System.currentTimeMillis();
        for (JsonObject set : sets) {
            if (set.get("startDate").getAsLong() <= now && now < set.get("endDate").getAsLong()) return 1;
        }
        return sets.isEmpty() ? 0 : 2;
    }

    /** The product to buy next for the device: the last paid period it had, else the month. */
    private static String offered(ServerStub server, String auid) {
        for (JsonObject set : setsOf(server, auid)) {
            if ("paid".equals(set.get("type").getAsString())) return set.get("productId").getAsString();
        }
        return "loop-30";
    }

    private static JsonObject deviceState(ServerStub server, String auid) {
        List<JsonObject> sets = setsOf(server, auid);
        JsonObject bean = sets.isEmpty() ? new JsonObject() : record(server, sets.get(0));
        if (sets.isEmpty()) {
            JsonObject metadata = new JsonObject();
            metadata.addProperty("name", "");
            metadata.addProperty("url", "");
            bean.add("metadata", metadata);
        }
        long end = -1;
        for (JsonObject set : sets) end = Math.max(end, set.get("endDate").getAsLong());
        bean.addProperty("auid", auid);
        bean.addProperty("state", state(server, auid));
        bean.addProperty("endDate", end);
        JsonArray offer = new JsonArray();
        offer.add(offered(server, auid));
        bean.add("productIds", offer);
        JsonArray records = new JsonArray();
        for (JsonObject set : sets) records.add(record(server, set));
        bean.add("records", records);
        return bean;
    }

    /** A set as the app's CloudDeveiceBean. */
    private static JsonObject record(ServerStub server, JsonObject set) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", set.get("name").getAsString());
        metadata.addProperty("type", set.get("type").getAsString());
        metadata.addProperty("content", set.get("price").getAsString());
        metadata.addProperty("url", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("id", set.get("id").getAsString());
        if (set.has("orderId") && !set.get("orderId").isJsonNull()) bean.addProperty("orderId", set.get("orderId").getAsString());
        bean.addProperty("userId", set.get("_user").getAsString());
        bean.addProperty("auid", set.get("auid").getAsString());
        bean.addProperty("startDate", set.get("startDate").getAsLong());
        bean.addProperty("endDate", set.get("endDate").getAsLong());
        JsonArray products = new JsonArray();
        products.add(set.get("productId").getAsString());
        bean.add("productIds", products);
        bean.add("metadata", metadata);
        return bean;
    }

    /** A set as the app's ManageServiceBean. */
    private static JsonObject servicePackage(JsonObject set) {
        long now = System.currentTimeMillis();
        boolean bound = set.has("auid");
        JsonObject bean = new JsonObject();
        bean.addProperty("cloudSetId", set.get("id").getAsString());
        bean.addProperty("productToken", set.get("productId").getAsString());
        bean.addProperty("productName", set.get("name").getAsString());
        bean.addProperty("productEnglishName", set.get("name").getAsString());
        bean.addProperty("serviceName", set.get("name").getAsString());
        bean.addProperty("bindingStatus", bound ? "BOUND" : "UNBOUND");
        bean.addProperty("createDate", bound ? set.get("startDate").getAsLong() : set.get("createDate").getAsLong());
        bean.addProperty("endDate", bound ? set.get("endDate").getAsLong() : 0);
        String status = !bound ? "NOT_EFFECTIVE" : now < set.get("endDate").getAsLong() ? "VALID" : "INVALID";
        bean.addProperty("servicePackageStatus", status);
        bean.addProperty("serviceState", status);
        return bean;
    }

    /** Temporary keys for the user's devices whose plan is in force, good for an hour. */
    private static JsonArray keys(ServerStub server, JsonObject user, boolean withBase) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray keys = new JsonArray();
        for (JsonObject a : server.devicesOf(user)) {
            if (state(server, token(a)) != 1) continue;
            JsonObject key = new JsonObject();
            key.addProperty("accessKeyId", "STS." + ServerStub.newId());
            key.addProperty("accessKeySecret", ServerStub.newId());
            key.addProperty("securityToken", ServerStub.newId() + ServerStub.newId());
            key.addProperty("deviceToken", token(a));
            key.addProperty("expiration", format.format(new Date(System.currentTimeMillis() + 3_600_000L)));
            key.addProperty("provider", "stand-in");
            if (withBase) {
                key.addProperty("cloudPlan", PLAN);
                key.addProperty("endPoint", endPoint(server));
                key.addProperty("bucketName", BUCKET);
            }
            JsonObject held = new JsonObject();
            held.addProperty("accessKeyId", key.get("accessKeyId").getAsString());
            held.addProperty("deviceToken", token(a));
            held.addProperty("expires", System.currentTimeMillis() + 3_600_000L);
            server.table("cloud_keys").add(held);
            keys.add(key);
        }
        return keys;
    }

    private static String endPoint(ServerStub server) {
        return server.url("").replaceAll("/$", "");
    }

    private static void putObject(ServerStub server, String auid, String key, byte[] bytes) {
        JsonObject object = new JsonObject();
        object.addProperty("key", key);
        object.addProperty("deviceToken", auid);
        object.addProperty("_bytes", Base64.getEncoder().encodeToString(bytes));
        server.table("cloud_objects").add(object);
    }

    /** A cover: one solid colour per event type. */
    private static byte[] cover(String eventType) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Color color = "6".equals(eventType) ? new Color(0xC62828) : "2".equals(eventType) ? new Color(0x1565C0) : new Color(0x2E7D32);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) image.setRGB(x, y, color.getRGB());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(ServerStub.Request r) {
        return parse(r.body());
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) values.put(ServerStub.decode(kv[0]), kv.length > 1 ? ServerStub.decode(kv[1]) : "");
        }
        return values;
    }

    /** The clips newest first, the page and pageSize the request asks for: {numResults, results}. */
    static JsonObject newestPage(List<JsonObject> clips, ServerStub.Request r) {
        clips.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        int page = (int) EventApi.number(r.param("page"), 1), size = (int) EventApi.number(r.param("pageSize"), 20);
        JsonObject result = new JsonObject();
        result.addProperty("numResults", clips.size());
        result.add("results", ServerStub.GSON.toJsonTree(clips.subList(Math.min(clips.size(), (page - 1) * size), Math.min(clips.size(), page * size))));
        return result;
    }


    private static ServerStub.Reply page(String html) {
        return new ServerStub.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The purchase page: the products for the device; a choice places the order and hands it to the app to pay. */
    private static final String PAY_PAGE = "<!DOCTYPE html><html><head><meta charset=utf-8>"
            + "<meta name=viewport content='width=device-width'><title>Cloud storage</title></head><body><div id=p></div><script>\n"
            + "var info = JSON.parse(injectedAndroid.getIcloudInfo()), products = PRODUCTS, list = document.getElementById('p');\n"
            + "products.forEach(function (p) {\n"
            + "  if (p.trial ? info.isNewDevice !== '1' : info.productId && info.productId.split(',').indexOf(p.id) < 0) return;\n"
            + "  var row = document.createElement('p');\n"
            + "  row.textContent = p.name + ' ' + p.price + ' ' + p.unit + ' ';\n"
            + "  ['wechat', 'alipay', 'braintree'].forEach(function (way) {\n"
            + "    var b = document.createElement('button'); b.textContent = way; b.onclick = function () { buy(p, way); }; row.appendChild(b);\n"
            + "  });\n"
            + "  list.appendChild(row);\n"
            + "});\n"
            + "function buy(p, way) {\n"
            + "  var x = new XMLHttpRequest();\n"
            + "  x.open('POST', info.siteUrl + 'pay/order');\n"
            + "  x.setRequestHeader('Authorization', info.userToken);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function () {\n"
            + "    var r = JSON.parse(x.responseText);\n"
            + "    if (r.status !== 0) { alert(r.msg); return; }\n"
            + "    injectedAndroid.toPay(JSON.stringify({orderId: r.data.orderId, payWay: way, price: p.price, unit: p.unit, productId: p.id,\n"
            + "      productName: p.name, deviceToken: info.deviceToken, token: info.userToken, language: info.language}));\n"
            + "  };\n"
            + "  x.send('auid=' + encodeURIComponent(info.deviceToken) + '&payChannel=' + way + '&products=' + p.id + '&desc=' + encodeURIComponent(p.name));\n"
            + "}\n</script></body></html>";

    /** The VIP page: who and which device it is for, a way to the device's cloud storage, and sign-out. */
    private static final String VIP_PAGE = "<!DOCTYPE html><html><head><meta charset=utf-8>"
            + "<meta name=viewport content='width=device-width'><title>VIP</title></head><body><p id=d></p>"
            + "<button onclick='injectedAndroid.toCloudStorage(info.deviceToken)'>Cloud storage</button> "
            + "<button onclick='injectedAndroid.logout()'>Log out</button><script>\n"
            + "var info = JSON.parse(injectedAndroid.getIcloudInfo());\n"
            + "document.getElementById('d').textContent = (info.deviceName || info.deviceToken) + ' (' + info.language + ', ' + info.appVersion + ')';\n"
            + "</script></body></html>";
}
