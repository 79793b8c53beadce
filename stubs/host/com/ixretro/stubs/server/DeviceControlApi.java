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
 * OtaStatus events (metadata.code 0 start, 1 progress, 2 done with the type's latest firmware in
 * dev_info; 3 low battery, 4 battery too low to start) follow on the same topic.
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
            return null;
        });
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
    }

    private static void otaStatus(ServerStub server, String topic, JsonObject assignment, int code, int progress) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("code", String.valueOf(code));
        metadata.addProperty("progress", String.valueOf(progress));
        JsonObject data = new JsonObject();
        data.addProperty("eventType", "StateChange");
        data.addProperty("type", "OtaStatus");
        data.addProperty("deviceId", assignment.get("deviceId").getAsString());
        data.addProperty("deviceAssignmentId", assignment.get("id").getAsString());
        data.addProperty("status", 0);
        data.add("metadata", metadata);
        JsonObject event = new JsonObject();
        event.addProperty("status", 0);
        event.addProperty("msg", "success");
        event.add("data", data);
        server.publish(topic, event);
    }
}
