package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the server stand-in (see ServerStub): what the camera screen asks the cloud base about a
 * device. Its events are rows of table "alerts" (the app's MessageItemBean form, source "Device",
 * "_user" = the user they were sent to; {@link #addEvent}); metadata.mode is the event type
 * ("2" motion, "6" call, "30" fence), metadata.streamId names a cloud clip (table "cloud_clips"),
 * metadata.rf (yyyyMMddHHmmss) a recording on the device's SD card.
 * - GET alarm/search: the events of one device (bindId = assignment id) with triggeredDate in
 *   [startDate, endDate] (millis, 0 = open), alarmType = metadata.mode, lables = label ids of which
 *   one must be on the event; newest first, paged by page (from 1) and pageSize: {numResults, results};
 * - GET alarm/summary: the days (yyyy-MM-dd, in the offSet time zone, "+HH:MM" or minutes east of UTC) in the
 *   range that hold events of the device, with their counts;
 * - GET cloud/video/{streamId}: the clip, when it belongs to one of the user's devices;
 * - GET ota/device: the newest firmware of table "firmwares" ({deviceTypeToken, version, level,
 *   description}) for the type: status 1 when it is newer than softwareVer;
 * - DELETE assignments/share/bind/{deviceToken}: the user leaves a device shared with them.
 */
public class EventApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        String c = ServerStub.CLOUD;
        server.route("GET", c, "alarm/search", r -> {
            List<JsonObject> found = events(server, r);
            List<String> labels = r.param("lables") == null || r.param("lables").isEmpty() ? null : Arrays.asList(r.param("lables").split(","));
            String mode = r.param("alarmType");
            found.removeIf(e -> mode != null && !mode.isEmpty() && !mode.equals(e.getAsJsonObject("metadata").get("mode").getAsString())
                    || labels != null && (!e.has("lables") || labels.stream().noneMatch(l -> e.getAsJsonArray("lables").contains(new JsonPrimitive(l)))));
            int page = Math.max(1, (int) number(r.param("page"), 1)), size = Math.max(1, (int) number(r.param("pageSize"), 20));
            JsonObject result = new JsonObject();
            result.addProperty("numResults", found.size());
            result.add("results", ServerStub.GSON.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
            return result;
        });
        server.route("GET", c, "alarm/summary", r -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            day.setTimeZone(LongVideoApi.zone(r.param("offSet")));
            Map<String, Integer> days = new TreeMap<>();
            for (JsonObject e : events(server, r)) days.merge(day.format(new Date(e.get("triggeredDate").getAsLong())), 1, Integer::sum);
            JsonArray result = new JsonArray();
            days.forEach((d, n) -> {
                JsonObject item = new JsonObject();
                item.addProperty("day", d);
                item.addProperty("count", n);
                result.add(item);
            });
            return result;
        });
        server.route("GET", c, "cloud/video/{streamId}", r -> {
            JsonObject clip = server.find("cloud_clips", "streamId", r.param("streamId"));
            if (clip == null || assignment(server, r.user(), clip.get("deviceToken").getAsString()) == null) {
                throw new ServerStub.ApiError(40400, "no such clip");
            }
            return clip;
        });
        server.route("GET", c, "ota/device", r -> {
            r.user();
            String current = r.param("softwareVer") == null ? "" : r.param("softwareVer");
            JsonObject newest = null;
            synchronized (server.table("firmwares")) {
                for (JsonObject f : server.table("firmwares")) {
                    if (f.get("deviceTypeToken").getAsString().equals(r.param("deviceTypeToken"))
                            && (newest == null || f.get("version").getAsString().compareTo(newest.get("version").getAsString()) > 0)) newest = f;
                }
            }
            JsonObject ota = new JsonObject();
            boolean newer = newest != null && current.compareTo(newest.get("version").getAsString()) < 0;
            ota.addProperty("status", newer ? 1 : 0);
            ota.addProperty("level", newer ? newest.get("level").getAsInt() : 0);
            ota.addProperty("version", newer ? newest.get("version").getAsString() : current);
            ota.addProperty("description", newer ? newest.get("description").getAsString() : "");
            return ota;
        });
        server.route("DELETE", c, "assignments/share/bind/{deviceToken}", r -> {
            JsonObject user = r.user();
            JsonObject a = assignment(server, user, r.param("deviceToken"));
            if (a == null || user.get("id").getAsString().equals(a.get("_owner").getAsString())) {
                throw new ServerStub.ApiError(40400, "no device shared with you");
            }
            server.find("assignments", "id", a.get("id").getAsString()).getAsJsonArray("_members").remove(user.get("id"));
            return "success";
        });
    }

    /** An event of the device for each of its users at the time, of the mode; streamId and rf may be null. */
    public static JsonObject addEvent(ServerStub server, JsonObject assignment, String mode, long time, String streamId, String rf) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("mode", mode);
        metadata.addProperty("deviceName", assignment.getAsJsonObject("metadata").get("name").getAsString());
        metadata.addProperty("deviceTypeToken", assignment.getAsJsonObject("device").getAsJsonObject("deviceType").get("token").getAsString());
        metadata.addProperty("streamId", streamId);
        metadata.addProperty("rf", rf);
        JsonObject event = new JsonObject();
        event.addProperty("id", ServerStub.newId());
        event.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
        event.addProperty("deviceId", assignment.getAsJsonObject("device").get("token").getAsString());
        event.addProperty("source", "Device");
        event.addProperty("eventType", "Alert");
        event.addProperty("type", mode);
        event.addProperty("triggeredDate", time);
        event.addProperty("status", 0);
        event.add("metadata", metadata);
        List<JsonElement> users = new ArrayList<>();
        users.add(assignment.get("_owner"));
        if (assignment.has("_members")) assignment.getAsJsonArray("_members").forEach(users::add);
        for (JsonElement user : users) {
            JsonObject copy = event.deepCopy();
            copy.addProperty("id", ServerStub.newId());
            copy.add("_user", user);
            server.table("alerts").add(copy);
        }
        return event;
    }

    /** The user's events of the device bindId (source "Device": no share invitation) with triggeredDate in [startDate, endDate], newest first. */
    private static List<JsonObject> events(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        String user = r.user().get("id").getAsString();
        long start = number(r.param("startDate"), 0), end = number(r.param("endDate"), 0);
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.table("alerts")) {
            for (JsonObject e : server.table("alerts")) {
                long at = e.get("triggeredDate").getAsLong();
                if (user.equals(e.get("_user").getAsString()) && e.get("deviceAssignmentId").getAsString().equals(r.param("bindId"))
                        && "Device".equals(e.get("source").getAsString()) && at >= start && (end == 0 || at <= end)) found.add(e);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("triggeredDate").getAsLong(), a.get("triggeredDate").getAsLong()));
        return found;
    }

    /** The user's assignment (own or shared) of the device token, or null. */
    static JsonObject assignment(ServerStub server, JsonObject user, String deviceToken) {
        for (JsonObject a : server.devicesOf(user)) {
            if (a.getAsJsonObject("device").get("token").getAsString().equals(deviceToken)) return a;
        }
        return null;
    }

    static long number(String s, long otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
