package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Part of the server stand-in (see ServerStub): the user's messages, table "alerts" (rows in the
 * app's MessageItemBean form, "_user" = the user they belong to). Device events have source
 * "Device", share invitations source "System" with metadata.shareToken and shareStatus
 * ("0" open, "1" accepted, "2" refused).
 * - GET assignments/alerts (cloud base): filters source, messageType, mode (metadata.mode),
 *   deviceAssignmentId (comma-separated), startDate/endDate (millis of triggeredDate, 0 = open);
 *   newest first, paged by page (from 1) and pageSize: {numResults, results};
 * - GET assignments/count/alerts: the days (yyyy-MM-dd) that hold messages of the same filters
 *   ({@link #days}; CloudApi registers the same path first, for the cloud album's days of clips);
 * - PUT assignments/alerts/{ids}: marks them handled (status 1; an open invitation is refused);
 * - DELETE assignments/alerts/all?source= (before the next, which would take "all" for an id),
 *   DELETE assignments/alerts/{ids};
 * - POST assignments/share/bind {shareToken} (main base): accepts the invitation, the user becomes
 *   a member of the shared device (and ShareApi's share record, if any, is accepted).
 */
public class MessageApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.CLOUD, "assignments/alerts", r -> {
            List<JsonObject> found = find(server, r);
            int page = Math.max(1, intParam(r, "page", 1));
            int size = Math.max(1, intParam(r, "pageSize", 20));
            JsonObject result = new JsonObject();
            result.addProperty("numResults", found.size());
            result.add("results", ServerStub.GSON.toJsonTree(
                    found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
            return result;
        });
        server.route("GET", ServerStub.CLOUD, "assignments/count/alerts", r -> days(server, r));
        server.route("PUT", ServerStub.CLOUD, "assignments/alerts/{ids}", r -> {
            for (JsonObject alert : byIds(server, r)) {
                alert.addProperty("status", 1);
                JsonObject metadata = alert.getAsJsonObject("metadata");
                if ("0".equals(string(metadata, "shareStatus"))) metadata.addProperty("shareStatus", "2");
            }
            return "success";
        });
        server.route("DELETE", ServerStub.CLOUD, "assignments/alerts/all", r -> {
            String user = r.user().get("id").getAsString();
            String source = r.param("source");
            server.table("alerts").removeIf(a -> user.equals(string(a, "_user"))
                    && (source == null || source.isEmpty() || source.equals(string(a, "source"))));
            return "success";
        });
        server.route("DELETE", ServerStub.CLOUD, "assignments/alerts/{ids}", r -> {
            server.table("alerts").removeAll(byIds(server, r));
            return "success";
        });
        server.route("POST", ServerStub.API, "assignments/share/bind", r -> {
            JsonObject user = r.user();
            String token = string(r.json(), "shareToken");
            JsonObject invitation = null;
            synchronized (server.table("alerts")) {
                for (JsonObject alert : server.table("alerts")) {
                    if (string(alert, "_user").equals(user.get("id").getAsString())
                            && token.equals(string(alert.getAsJsonObject("metadata"), "shareToken"))) invitation = alert;
                }
            }
            if (token.isEmpty() || invitation == null) throw new ServerStub.ApiError(40400, "share not found");
            JsonObject metadata = invitation.getAsJsonObject("metadata");
            if ("2".equals(string(metadata, "shareStatus"))) throw new ServerStub.ApiError(40300, "share refused");
            JsonObject assignment = server.find("assignments", "id", string(invitation, "deviceAssignmentId"));
            if (assignment == null) throw new ServerStub.ApiError(40400, "device not found");
            if (!assignment.has("_members")) assignment.add("_members", new JsonArray());
            if (!assignment.getAsJsonArray("_members").contains(user.get("id"))) assignment.getAsJsonArray("_members").add(user.get("id"));
            metadata.addProperty("shareStatus", "1");
            invitation.addProperty("status", 1);
            JsonObject share = shareRecord(server, assignment, user);
            if (share != null) share.addProperty("status", "1");
            return "success";
        });
    }

    /** The days (yyyy-MM-dd) that hold the user's messages that pass the request's filters. */
    public static List<String> days(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject alert : find(server, r)) days.add(day.format(new Date(alert.get("triggeredDate").getAsLong())));
        return new ArrayList<>(days);
    }

    /** A device event of the assignment for its owner (mode "2" motion, "4" low battery, "6" SOS). */
    public static JsonObject addEvent(ServerStub server, JsonObject owner, JsonObject assignment, String mode, long millis) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("deviceName", assignment.getAsJsonObject("metadata").get("name").getAsString());
        metadata.addProperty("mode", mode);
        return add(server, owner, assignment, "Device", "Alert", metadata, millis);
    }

    /**
     * An invitation to the user to share the owner's device (what sharing a device leaves for its new
     * member); its share token is the token of ShareApi's share record when the owner invited the user.
     */
    public static JsonObject addShareInvitation(ServerStub server, JsonObject user, JsonObject owner, JsonObject assignment) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("deviceName", assignment.getAsJsonObject("metadata").get("name").getAsString());
        metadata.addProperty("nickName", string(owner, "nickname"));
        metadata.addProperty("username", string(owner, "nickname"));
        metadata.addProperty("userImageUrl", string(owner, "imageUrl"));
        JsonObject share = shareRecord(server, assignment, user);
        metadata.addProperty("shareToken", share != null ? share.get("token").getAsString() : ServerStub.newId());
        metadata.addProperty("shareStatus", "0");
        return add(server, user, assignment, "System", "Share", metadata, System.currentTimeMillis());
    }

    private static JsonObject add(ServerStub server, JsonObject user, JsonObject assignment, String source, String type,
                                  JsonObject metadata, long millis) {
        JsonObject alert = new JsonObject();
        alert.addProperty("id", ServerStub.newId());
        alert.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
        alert.addProperty("deviceId", assignment.getAsJsonObject("device").get("token").getAsString());
        alert.addProperty("source", source);
        alert.addProperty("eventType", "Alert");
        alert.addProperty("type", type);
        alert.addProperty("status", 0);
        alert.addProperty("triggeredDate", millis);
        alert.addProperty("eventDate", ServerStub.date(millis));
        alert.addProperty("receivedDate", ServerStub.date(millis));
        alert.add("metadata", metadata);
        alert.addProperty("_user", user.get("id").getAsString());
        server.table("alerts").add(alert);
        return alert;
    }

    /** ShareApi's share record of the user for the device, if the owner invited the user. */
    private static JsonObject shareRecord(ServerStub server, JsonObject assignment, JsonObject user) {
        String deviceToken = assignment.getAsJsonObject("device").get("token").getAsString();
        synchronized (server.table("shares")) {
            for (JsonObject share : server.table("shares")) {
                if (deviceToken.equals(string(share, "_deviceToken")) && share.get("assetId").equals(user.get("id"))) return share;
            }
        }
        return null;
    }

    /** The user's messages that pass the request's filters, newest first. */
    private static List<JsonObject> find(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        String user = r.user().get("id").getAsString();
        String source = r.param("source");
        String mode = r.param("mode");
        String ids = r.param("deviceAssignmentId");
        List<String> devices = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) if (!id.trim().isEmpty()) devices.add(id.trim());
        long start = longParam(r, "startDate", 0);
        long end = longParam(r, "endDate", 0);
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.table("alerts")) {
            for (JsonObject a : server.table("alerts")) {
                long time = a.get("triggeredDate").getAsLong();
                if (!user.equals(string(a, "_user"))) continue;
                if (source != null && !source.isEmpty() && !source.equals(string(a, "source"))) continue;
                if (mode != null && !mode.isEmpty() && !mode.equals(string(a.getAsJsonObject("metadata"), "mode"))) continue;
                if (!devices.isEmpty() && !devices.contains(string(a, "deviceAssignmentId"))) continue;
                if (start > 0 && time < start || end > 0 && time > end) continue;
                found.add(a);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("triggeredDate").getAsLong(), a.get("triggeredDate").getAsLong()));
        return found;
    }

    /** The user's messages named in the path (ids separated by commas). */
    private static List<JsonObject> byIds(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        String user = r.user().get("id").getAsString();
        List<String> ids = Arrays.asList(r.param("ids").split(","));
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.table("alerts")) {
            for (JsonObject a : server.table("alerts")) {
                if (user.equals(string(a, "_user")) && ids.contains(string(a, "id"))) found.add(a);
            }
        }
        if (found.isEmpty()) throw new ServerStub.ApiError(40400, "message not found");
        return found;
    }

    private static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intParam(ServerStub.Request r, String name, int fallback) throws ServerStub.ApiError {
        return (int) longParam(r, name, fallback);
    }

    private static long longParam(ServerStub.Request r, String name, long fallback) throws ServerStub.ApiError {
        String value = r.param(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ServerStub.ApiError(400, name + " is no number");
        }
    }
}
