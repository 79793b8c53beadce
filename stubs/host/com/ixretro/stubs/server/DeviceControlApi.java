package com.ixretro.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Part of the server stand-in (see ServerStub): a simulated device behind each assignment. A STOMP
 * SEND to /app/control/{deviceToken}/{commandToken} with a JSON object of settings is applied to
 * the device's dev_conf, and the device's answer, a CommandResponse that echoes the command, goes
 * to /topic/app/{userToken} of the sender.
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
                JsonObject settings = server.find("assignments", "id", assignment.get("id").getAsString())
                        .getAsJsonObject("device").getAsJsonObject("metadata");
                JsonObject conf = JsonParser.parseString(settings.get("dev_conf").getAsString()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> setting : command.entrySet()) conf.add(setting.getKey(), setting.getValue());
                settings.addProperty("dev_conf", conf.toString());
                JsonObject data = new JsonObject();
                data.addProperty("eventType", "CommandResponse");
                data.addProperty("type", "CommandResponse");
                data.addProperty("deviceId", deviceToken);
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
            return null;
        });
    }
}
