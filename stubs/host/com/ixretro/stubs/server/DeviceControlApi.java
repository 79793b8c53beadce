package com.ixretro.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Part of the server stand-in (see ServerStub): a simulated device behind each assignment. A STOMP
 * SEND to /app/control/{deviceToken}/{commandToken} with a JSON object of settings is applied to
 * the device's dev_conf, and the device's answer, a CommandResponse that echoes the command, goes
 * to /topic/app/{userToken} of the sender. A firmware upgrade ({"ota":"1"}) then runs on the device:
 * OtaStatus alerts (metadata.code 0 start, 1 progress, 2 done with the type's latest firmware in
 * dev_info; 3 low battery, 4 battery too low to start) follow on the same topic; a done device
 * restarts and connects again. An SD-card format ({"sd_format":1}) empties the card.
 * The device reports its state (a DeviceInfo alert: metadata.status "1" online and its dev_info's
 * Wi-Fi signal, power, battery, card and firmware, as strings) to its owner's /topic/app/{userToken}
 * and to /topic/device/{deviceToken} whenever it connects, its card is formatted or its battery
 * changes ({@link #battery}). A simulated device is connected while its user's app listens: it
 * connects when the app subscribes to the user's topic (own devices) or to the device's topic.
 */
public class DeviceControlApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        server.route("SEND", "/app/", "control/{deviceToken}/{commandToken}", r -> {
            JsonObject user = r.user();
            String deviceToken = r.param("deviceToken");
            JsonObject command = r.json();
            JsonObject answer = new JsonObject();
            JsonObject assignment = null;
            for (JsonObject a : server.devicesOf(user)) {
                if (deviceToken.equals(a.getAsJsonObject("device").get("token").getAsString())) assignment = a;
            }
            if (assignment == null) {
                answer.addProperty("status", 40400);
                answer.addProperty("msg", "device not found");
            } else {
                JsonObject stored = server.find("assignments", "id", assignment.get("id").getAsString());
                JsonObject settings = stored.getAsJsonObject("device").getAsJsonObject("metadata");
                JsonObject conf = JsonParser.parseString(settings.get("dev_conf").getAsString()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> setting : command.entrySet()) conf.add(setting.getKey(), setting.getValue());
                settings.addProperty("dev_conf", conf.toString());
                JsonObject data = new JsonObject();
                data.addProperty("eventType", "CommandResponse");
                data.addProperty("type", "CommandResponse");
                data.addProperty("deviceId", assignment.get("deviceId").getAsString());
                data.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
                data.addProperty("originatingEventId", r.param("commandToken"));
                data.addProperty("status", 0);
                data.addProperty("response", command.toString());
                data.addProperty("eventDate", System.currentTimeMillis());
                data.addProperty("receivedDate", System.currentTimeMillis());
                answer.addProperty("status", 0);
                answer.addProperty("msg", "success");
                answer.add("data", data);
            }
            server.publish("/topic/app/" + user.get("token").getAsString(), answer);
            if (assignment != null && command.has("ota")) {
                JsonObject stored = server.find("assignments", "id", assignment.get("id").getAsString());
                new Thread(() -> upgrade(server, "/topic/app/" + user.get("token").getAsString(), stored)).start();
            }
            if (assignment != null && command.has("sd_format")) {
                JsonObject stored = server.find("assignments", "id", assignment.get("id").getAsString());
                info(stored, "tf_use_size", "0");
                report(server, stored);
            }
            return null;
        });
        server.route("SUBSCRIBE", "/topic/", "app/{userToken}", r -> {
            JsonObject user = r.user();
            if (!user.get("token").getAsString().equals(r.param("userToken"))) return null;
            for (JsonObject a : server.devicesOf(user)) {
                if ("yes".equals(a.getAsJsonObject("metadata").get("mine").getAsString())) report(server, server.find("assignments", "id", a.get("id").getAsString()));
            }
            return null;
        });
        server.route("SUBSCRIBE", "/topic/", "device/{deviceToken}", r -> {
            for (JsonObject a : server.devicesOf(r.user())) {
                if (CloudApi.token(a).equals(r.param("deviceToken"))) report(server, server.find("assignments", "id", a.get("id").getAsString()));
            }
            return null;
        });
    }

    /** The device's battery changes to the percentage: it keeps it in dev_info and reports its state. */
    public static void battery(ServerStub server, JsonObject assignment, int percent) {
        JsonObject stored = server.find("assignments", "id", assignment.get("id").getAsString());
        info(stored, "bat_percentage", String.valueOf(percent));
        report(server, stored);
    }

    private static void info(JsonObject assignment, String key, String value) {
        JsonObject settings = assignment.getAsJsonObject("device").getAsJsonObject("metadata");
        JsonObject info = JsonParser.parseString(settings.get("dev_info").getAsString()).getAsJsonObject();
        info.addProperty(key, value);
        settings.addProperty("dev_info", info.toString());
    }

    /** The device's DeviceInfo alert, from its dev_info (a device on battery has usb_state 2). */
    private static void report(ServerStub server, JsonObject assignment) {
        JsonObject device = assignment.getAsJsonObject("device");
        JsonObject info = JsonParser.parseString(device.getAsJsonObject("metadata").get("dev_info").getAsString()).getAsJsonObject();
        JsonObject metadata = new JsonObject();
        metadata.addProperty("status", "1");
        metadata.addProperty("usb_state", "2");
        metadata.addProperty("deviceTypeToken", device.getAsJsonObject("deviceType").get("token").getAsString());
        for (String key : new String[]{"usb_state", "wifi_rssi", "bat_percentage", "tf_state", "tf_total_size", "tf_use_size", "software_version", "hardware_version"}) {
            if (info.has(key)) metadata.addProperty(key, info.get(key).getAsString());
        }
        JsonObject owner = server.find("users", "id", assignment.get("_owner").getAsString());
        JsonObject event = event(assignment, "DeviceInfo", metadata);
        if (owner != null) server.publish("/topic/app/" + owner.get("token").getAsString(), event);
        server.publish("/topic/device/" + device.get("token").getAsString(), event);
    }

    /** The device's upgrade: it reports each step; a low battery stops it. */
    private static void upgrade(ServerStub server, String topic, JsonObject assignment) {
        JsonObject settings = assignment.getAsJsonObject("device").getAsJsonObject("metadata");
        JsonObject info = JsonParser.parseString(settings.get("dev_info").getAsString()).getAsJsonObject();
        int battery = info.has("bat_percentage") ? Integer.parseInt(info.get("bat_percentage").getAsString()) : 100;
        if (battery < 20) {
            otaStatus(server, topic, assignment, battery < 5 ? 4 : 3, 0);
            return;
        }
        for (int progress : new int[]{0, 30, 60}) {
            otaStatus(server, topic, assignment, progress == 0 ? 0 : 1, progress);
        }
        JsonObject type = SettingApi.TYPES.getAsJsonObject(assignment.getAsJsonObject("device").getAsJsonObject("deviceType").get("token").getAsString());
        if (type != null) info.addProperty("software_version", type.get("firmware").getAsString());
        settings.addProperty("dev_info", info.toString());
        otaStatus(server, topic, assignment, 2, 100);
        pause(1000); // it restarts
        report(server, assignment);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private static void otaStatus(ServerStub server, String topic, JsonObject assignment, int code, int progress) {
        pause(300);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("code", String.valueOf(code));
        metadata.addProperty("progress", String.valueOf(progress));
        server.publish(topic, event(assignment, "OtaStatus", metadata));
    }

    /** An alert of the device in the envelope the app reads. */
    private static JsonObject event(JsonObject assignment, String type, JsonObject metadata) {
        JsonObject data = new JsonObject();
        data.addProperty("eventType", "Alert");
        data.addProperty("type", type);
        data.addProperty("deviceId", assignment.get("deviceId").getAsString());
        data.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
        data.addProperty("status", 0);
        data.addProperty("eventDate", System.currentTimeMillis());
        data.add("metadata", metadata);
        JsonObject event = new JsonObject();
        event.addProperty("status", 0);
        event.addProperty("msg", "success");
        event.add("data", data);
        return event;
    }
}
