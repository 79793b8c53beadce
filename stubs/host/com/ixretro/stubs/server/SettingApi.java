package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the server stand-in (see ServerStub): device settings. The device types the app knows
 * (GET devicetypes/{token}: which setting pages a type has, "dynamic_conf", and its defaults,
 * "default_cfg"), deleting an own device (DELETE assignments/bind/{deviceToken}) or leaving a
 * shared one (DELETE assignments/share/bind/{deviceToken}), and the firmware on offer
 * (GET ota/device: status 1 when the type's latest version is newer than the device's).
 */
public class SettingApi implements ServerStub.Api {

    /** Device types: name (in the form the app compares, e.g. in PushReceiver), setting pages, defaults and the latest firmware. */
    static final JsonObject TYPES = JsonParser.parseString("{"
            + "\"abegal-c1\":{\"name\":\"abegal-c1\",\"firmware\":\"V1.2.0\",\"pages\":{\"device_info\":1,\"device_version\":1,"
            + "\"quick_setting\":{\"video_flip\":1,\"night_mode\":1,\"anti_frequence\":1,\"led_cfg\":1,\"resolution\":1},"
            + "\"record\":1,\"push\":1,\"sd_card\":1,\"pir\":0,\"wifi_change\":0,\"scene\":1,\"dtim\":1}},"
            + "\"abegal-d1\":{\"name\":\"abegal-d1\",\"firmware\":\"V2.1.0\",\"pages\":{\"device_info\":1,\"device_version\":1,"
            + "\"quick_setting\":{\"night_mode\":1,\"led_cfg\":1},\"record\":1,\"push\":1,\"sd_card\":1,\"pir\":1,"
            + "\"wifi_change\":1,\"scene\":0,\"dtim\":0}}}").getAsJsonObject();

    static final String DEFAULTS = "{\"default_timezone\":\"UTC\",\"video_flip\":0,\"night_mode\":0,\"anti_frequence\":50,"
            + "\"led_cfg\":1,\"record_type\":0,\"record_duration\":15,\"pir_setting\":1,\"push_all_switch\":1,"
            + "\"push_pir_switch\":1,\"push_low_battery_switch\":1,\"push_button_switch\":1,\"scene_setting\":0,"
            + "\"dtim_setting\":1,\"resolution\":0}";

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.API, "devicetypes/{token}", r -> {
            r.user();
            JsonObject type = new JsonObject();
            type.addProperty("id", r.param("token"));
            type.addProperty("token", r.param("token"));
            type.add("metadata", typeMetadata(r.param("token")));
            if (type.getAsJsonObject("metadata").size() == 0) throw new ServerStub.ApiError(40400, "no such device type");
            type.addProperty("name", TYPES.getAsJsonObject(r.param("token")).get("name").getAsString());
            return type;
        });
        server.route("DELETE", ServerStub.API, "assignments/bind/{deviceToken}", r -> {
            JsonObject assignment = assignment(server, r.user(), r.param("deviceToken"), true);
            server.table("assignments").remove(assignment);
            return "success";
        });
        server.route("DELETE", ServerStub.API, "assignments/share/bind/{deviceToken}", r -> {
            JsonObject assignment = assignment(server, r.user(), r.param("deviceToken"), false);
            assignment.getAsJsonArray("_members").remove(r.user().get("id"));
            return "success";
        });
        server.route("GET", ServerStub.API, "ota/device", r -> {
            r.user();
            JsonObject type = TYPES.getAsJsonObject(r.param("deviceTypeToken"));
            String current = r.param("softwareVer") == null ? "" : r.param("softwareVer");
            JsonObject ota = new JsonObject();
            ota.addProperty("version", type == null ? current : type.get("firmware").getAsString());
            ota.addProperty("status", type != null && current.compareTo(type.get("firmware").getAsString()) < 0 ? 1 : 0);
            ota.addProperty("level", 1);
            ota.addProperty("description", "Stability improvements");
            return ota;
        });
    }

    /** The assignment of the device that the user owns (own) or that is shared with the user. */
    private static JsonObject assignment(ServerStub server, JsonObject user, String deviceToken, boolean own) throws ServerStub.ApiError {
        synchronized (server.table("assignments")) {
            for (JsonObject a : server.table("assignments")) {
                boolean mine = user.get("id").getAsString().equals(a.get("_owner").getAsString());
                boolean member = a.has("_members") && a.getAsJsonArray("_members").contains(user.get("id"));
                if (deviceToken.equals(a.getAsJsonObject("device").get("token").getAsString()) && (own ? mine : member)) return a;
            }
        }
        throw new ServerStub.ApiError(40400, "device not found");
    }

    private static JsonObject typeMetadata(String token) {
        JsonObject metadata = new JsonObject();
        JsonObject type = token == null ? null : TYPES.getAsJsonObject(token);
        if (type != null) {
            metadata.addProperty("dynamic_conf", type.getAsJsonObject("pages").toString());
            metadata.addProperty("default_cfg", DEFAULTS);
            metadata.addProperty("all_cfg", DEFAULTS);
            metadata.addProperty("quick_setting", type.getAsJsonObject("pages").getAsJsonObject("quick_setting").toString());
        }
        return metadata;
    }

    /**
     * Completes a device's assignment as a newly set-up camera reports itself: its type's name and
     * metadata, its state (firmware, Wi-Fi signal, SD card) in dev_info and in dev_conf the time zone
     * the phone gave it (null: this machine's, in the app's form GMT+hh:mm).
     */
    static JsonObject describe(JsonObject assignment, String timeZone) {
        JsonObject device = assignment.getAsJsonObject("device");
        JsonObject type = device.getAsJsonObject("deviceType");
        String token = type.get("token").getAsString();
        if (TYPES.has(token)) type.addProperty("name", TYPES.getAsJsonObject(token).get("name").getAsString());
        type.add("metadata", typeMetadata(token));
        JsonObject info = JsonParser.parseString(device.getAsJsonObject("metadata").get("dev_info").getAsString()).getAsJsonObject();
        JsonObject defaults = JsonParser.parseString("{\"MAC\":\"02:00:00:00:00:01\",\"software_version\":\"V1.1.0\","
                + "\"hardware_version\":\"H1\",\"wifi_rssi\":\"-5500\",\"bat_percentage\":\"80\",\"tf_state\":\"1\","
                + "\"tf_total_size\":\"30528\",\"tf_use_size\":\"7632\"}").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            if (!info.has(e.getKey())) info.add(e.getKey(), e.getValue());
        }
        device.getAsJsonObject("metadata").addProperty("dev_info", info.toString());
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        JsonObject conf = JsonParser.parseString(device.getAsJsonObject("metadata").get("dev_conf").getAsString()).getAsJsonObject();
        conf.addProperty("default_timezone", timeZone != null && !timeZone.isEmpty() ? timeZone
                : String.format(Locale.ROOT, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
        device.getAsJsonObject("metadata").addProperty("dev_conf", conf.toString());
        if (!assignment.has("_members")) assignment.add("_members", new JsonArray());
        return assignment;
    }
}
