package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Part of the server stand-in (see ServerStub): the cloud timeline of a device under the app base
 * {@value #APP}. Event clips are the rows of table "cloud_clips" (the cloud area's clips, whose
 * objects it serves), continuous recordings the rows of table "cloud_lvideos" ({@link #addLongVideo},
 * same form: path, deviceToken, cloudPlan, createDate in millis, duration in seconds). A device's
 * timeline is listed only while a cloud plan of table "cloud_sets" runs for it.
 * - GET cloud/video/summary: the days (yyyy-MM-dd, in the offSet time zone: "+HH:MM" as the app
 *   sends it, or minutes east of UTC; default this machine's) in [startDate, endDate] that hold clips or recordings, with counts;
 * - GET cloud/video, GET cloud/lvideo: the clips or the recordings of deviceToken in [startDate,
 *   endDate], oldest first, paged by page (from 1) and pageSize: {numResults, results};
 * - DELETE cloud/video/{id}, DELETE cloud/lvideo/{id}: removes the user's clip or recording.
 */
public class LongVideoApi implements ServerStub.Api {
    public static final String APP = "/sitewhere/app/api/";

    @Override
    public void register(ServerStub server) {
        server.route("GET", APP, "cloud/video/summary", r -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            if (r.param("offSet") != null) {
                day.setTimeZone(zone(r.param("offSet")));
            }
            Map<String, Integer> days = new TreeMap<>();
            List<JsonObject> all = videos(server, r, "cloud_clips");
            all.addAll(videos(server, r, "cloud_lvideos"));
            for (JsonObject v : all) days.merge(day.format(new Date(v.get("createDate").getAsLong())), 1, Integer::sum);
            JsonArray result = new JsonArray();
            days.forEach((d, n) -> {
                JsonObject item = new JsonObject();
                item.addProperty("day", d);
                item.addProperty("count", n);
                result.add(item);
            });
            return result;
        });
        server.route("GET", APP, "cloud/video", r -> page(r, videos(server, r, "cloud_clips")));
        server.route("GET", APP, "cloud/lvideo", r -> page(r, videos(server, r, "cloud_lvideos")));
        server.route("DELETE", APP, "cloud/video/{id}", r -> delete(server, r, "cloud_clips"));
        server.route("DELETE", APP, "cloud/lvideo/{id}", r -> delete(server, r, "cloud_lvideos"));
    }

    /** The time zone of an offSet parameter: "+08:00" (the app sends its zone so) or minutes east of UTC. */
    static TimeZone zone(String offSet) {
        String s = offSet == null ? "" : offSet.trim();
        if (s.contains(":")) return TimeZone.getTimeZone(java.time.ZoneOffset.of(s));
        return TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(60 * (int) EventApi.number(s, 0)));
    }

    /** A continuous recording of the device from start, seconds long, whose object (the bytes) is stored beside the clips. */
    public static JsonObject addLongVideo(ServerStub server, JsonObject assignment, long start, int seconds, String objectKey) {
        JsonObject video = new JsonObject();
        video.addProperty("id", ServerStub.newId());
        video.addProperty("deviceToken", assignment.getAsJsonObject("device").get("token").getAsString());
        video.addProperty("path", objectKey);
        video.addProperty("cloudPlan", "cloud");
        video.addProperty("createDate", start);
        video.addProperty("duration", String.valueOf(seconds));
        server.table("cloud_lvideos").add(video);
        return video;
    }

    /** The rows of the table for the user's device deviceToken in [startDate, endDate], oldest first. */
    private static List<JsonObject> videos(ServerStub server, ServerStub.Request r, String table) throws ServerStub.ApiError {
        String token = r.param("deviceToken");
        if (EventApi.assignment(server, r.user(), token) == null) throw new ServerStub.ApiError(40400, "no such device");
        if (!planInForce(server, token)) throw new ServerStub.ApiError(40300, "no cloud plan in force for this device");
        long start = EventApi.number(r.param("startDate"), 0), end = EventApi.number(r.param("endDate"), Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.table(table)) {
            for (JsonObject v : server.table(table)) {
                long at = v.get("createDate").getAsLong();
                if (token.equals(v.get("deviceToken").getAsString()) && at >= start && at <= end) found.add(v);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("createDate").getAsLong(), b.get("createDate").getAsLong()));
        return found;
    }

    private static boolean planInForce(ServerStub server, String token) {
        long now = System.currentTimeMillis();
        synchronized (server.table("cloud_sets")) {
            for (JsonObject set : server.table("cloud_sets")) {
                if (set.has("auid") && token.equals(set.get("auid").getAsString()) && set.has("startDate")
                        && set.get("startDate").getAsLong() <= now && now < set.get("endDate").getAsLong()) return true;
            }
        }
        return false;
    }

    private static JsonObject page(ServerStub.Request r, List<JsonObject> found) {
        int page = Math.max(1, (int) EventApi.number(r.param("page"), 1)), size = Math.max(1, (int) EventApi.number(r.param("pageSize"), 20));
        JsonObject result = new JsonObject();
        result.addProperty("numResults", found.size());
        result.add("results", ServerStub.GSON.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        return result;
    }

    private static String delete(ServerStub server, ServerStub.Request r, String table) throws ServerStub.ApiError {
        JsonObject row = server.find(table, "id", r.param("id"));
        if (row == null || EventApi.assignment(server, r.user(), row.get("deviceToken").getAsString()) == null) {
            throw new ServerStub.ApiError(40400, "no such video");
        }
        server.table(table).remove(row);
        return "Success";
    }
}
