package com.ixretro.stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the server stand-in (see ServerStub): adding a camera. The phone asks for a bind code
 * (POST assignments/bind_code), a camera that went online ({@link #deviceOnline}, called by the
 * camera stand-in once it has its Wi-Fi settings) is bound to the user whose bind code it carries,
 * or, on the phone's bind request (STOMP SEND /app/control/bind/v2), to that phone's user; the
 * result goes to /topic/app/{userToken} as {"status","msg","data"} with the codes the app handles:
 * 20000 bound (data = the new assignment), 20023 already yours, 20020 bound by another user
 * (data.nickName), 20030 set up by another phone (bind token differs), 20050 camera not online.
 * Also the device commands (GET commands) and naming (PUT assignments/{id}).
 */
public class ConfigureApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        server.route("POST", ServerStub.API, "assignments/bind_code", r -> {
            JsonObject user = r.user();
            JsonObject code = new JsonObject();
            code.addProperty("bindCode", ServerStub.newId().substring(0, 10));
            code.addProperty("mqttCode", ServerStub.newId().substring(0, 6));
            code.addProperty("_user", user.get("id").getAsString());
            code.addProperty("_tz", r.json().has("tz") ? r.json().get("tz").getAsString() : "");
            server.table("bind_codes").add(code);
            return code;
        });
        server.route("GET", ServerStub.API, "commands", r -> {
            String type = r.param("deviceTypeToken");
            JsonObject command = server.find("commands", "deviceTypeId", type);
            if (command == null) {
                command = new JsonObject();
                command.addProperty("id", ServerStub.newId());
                command.addProperty("token", ServerStub.newId());
                command.addProperty("name", "control");
                command.addProperty("namespace", "http://abegal/control");
                command.addProperty("deviceTypeId", type);
                command.addProperty("createdDate", ServerStub.now());
                server.table("commands").add(command);
            }
            JsonObject result = new JsonObject();
            result.addProperty("numResults", 1);
            result.add("results", ServerStub.GSON.toJsonTree(List.of(command)));
            return result;
        });
        server.route("PUT", ServerStub.API, "assignments/{assignmentId}", r -> {
            JsonObject user = r.user();
            JsonObject assignment = server.find("assignments", "id", r.param("assignmentId"));
            if (assignment == null || !user.get("id").getAsString().equals(assignment.get("_owner").getAsString())) {
                throw new ServerStub.ApiError(40400, "assignment not found");
            }
            JsonObject metadata = r.json().getAsJsonObject("metadata");
            if (metadata != null && metadata.has("name")) {
                assignment.getAsJsonObject("metadata").addProperty("name", metadata.get("name").getAsString());
            }
            return "success";
        });
        server.route("SEND", "/app/", "control/bind/v2", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject metadata = body.has("metadata") ? body.getAsJsonObject("metadata") : new JsonObject();
            String did = body.has("deviceToken") ? body.get("deviceToken").getAsString() : "";
            String bindToken = metadata.has("bindToken") ? metadata.get("bindToken").getAsString() : "";
            JsonObject device = server.find("online_devices", "token", did);
            if (device == null) {
                answer(server, user, 20050, "device offline", did, null);
            } else {
                String token = device.get("_bindToken").getAsString();
                bind(server, user, device, token.isEmpty() || token.equals(bindToken) ? null : "other phone",
                        metadata.has("default_timezone") ? metadata.get("default_timezone").getAsString() : null);
            }
            return null;
        });
    }

    /**
     * The camera is online with its Wi-Fi settings: bindToken is the "uuid" the phone gave it (AP
     * mode) or the bind code of the QR code it read ("u"). A bind code binds it to its user at once.
     */
    public static void deviceOnline(ServerStub server, String did, String type, String bindToken) {
        JsonObject device = server.find("online_devices", "token", did);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("token", did);
            device.addProperty("type", type);
            server.table("online_devices").add(device);
        }
        device.addProperty("_bindToken", bindToken == null ? "" : bindToken);
        JsonObject code = server.find("bind_codes", "bindCode", bindToken);
        if (code != null) {
            server.table("bind_codes").remove(code);
            bind(server, server.find("users", "id", code.get("_user").getAsString()), device, null, code.get("_tz").getAsString());
        }
    }

    /** Binds the online camera to the user, or answers why not; the phone gave the time zone. */
    private static void bind(ServerStub server, JsonObject user, JsonObject device, String refused, String timeZone) {
        String did = device.get("token").getAsString();
        JsonObject bound = null;
        synchronized (server.table("assignments")) {
            for (JsonObject a : server.table("assignments")) {
                if (did.equals(a.getAsJsonObject("device").get("token").getAsString())) bound = a;
            }
        }
        if (bound != null) {
            JsonObject owner = server.find("users", "id", bound.get("_owner").getAsString());
            if (owner.get("id").equals(user.get("id"))) {
                answer(server, user, 20023, "device already bound to you", did, null);
            } else {
                answer(server, user, 20020, "device bound by another user", did, owner.get("nickname").getAsString());
            }
        } else if (refused != null) {
            answer(server, user, 20030, "device set up by another phone", did, null);
        } else {
            JsonObject assignment = server.addDevice(user, "", device.get("type").getAsString(), timeZone);
            assignment.getAsJsonObject("device").addProperty("token", did);
            JsonObject data = new JsonObject();
            data.addProperty("id", assignment.get("id").getAsString());
            data.addProperty("token", assignment.get("token").getAsString());
            data.addProperty("deviceId", assignment.get("deviceId").getAsString());
            data.addProperty("deviceToken", did);
            data.addProperty("deviceTypeId", device.get("type").getAsString());
            data.addProperty("status", "Active");
            data.addProperty("eventType", "DeviceBind");
            data.addProperty("createdDate", System.currentTimeMillis());
            data.addProperty("activeDate", System.currentTimeMillis());
            server.publish("/topic/app/" + user.get("token").getAsString(), envelope(20000, "bind success", data));
        }
    }

    private static void answer(ServerStub server, JsonObject user, int status, String msg, String did, String nickName) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceToken", did);
        data.addProperty("eventType", "DeviceBind");
        if (nickName != null) data.addProperty("nickName", nickName);
        server.publish("/topic/app/" + user.get("token").getAsString(), envelope(status, msg, data));
    }

    private static JsonObject envelope(int status, String msg, JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }
}
