/*
 * Serves the share routes from in-memory tables: membership lives in each assignment's "_members"
 * array, and share() makes each member's record in "shares" once, then finds it again by device
 * token and user id. An invitation by mobile or e-mail only writes that record with status "0"
 * plus a message, while binding a QR code (valid 24 hours) adds the member at once with status
 * "1"; every route but the QR bind goes through owned(), which answers 40400 or 40300.
 */
package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (see ServerStub): sharing a device. The members of a device are the
 * user ids in its assignment's "_members" (what devicesOf reads); each member's share record (its
 * id, remark, dates) is a row of table "shares". Also the share QR codes (table "shareCodes") and
 * binding a shared device by such a code. The owner lists and removes members, changes a member's
 * remark, and invites an account by mobile or e-mail (its share record waits with status "0" until
 * the account accepts).
 */
public class ShareApi implements ServerStub.Api {

    /** How long a share QR code stays valid. */
    static final long QR_VALID_MS = 24 * 3600 * 1000L;

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.API, "assignments/shares/{deviceToken}", r -> {
            JsonObject assignment = owned(server, r);
            JsonArray results = new JsonArray();
            for (JsonElement member : members(assignment)) {
                results.add(share(server, assignment, server.find("users", "id", member.getAsString())));
            }
            JsonObject result = new JsonObject();
            result.addProperty("numResults", results.size());
            result.add("results", results);
            return result;
        });
        server.route("POST", ServerStub.API, "assignments/share/{deviceToken}/qr", r -> {
            JsonObject assignment = owned(server, r);
            JsonObject code = new JsonObject();
            code.addProperty("token", ServerStub.newId());
            code.addProperty("exp", System.currentTimeMillis() + QR_VALID_MS);
            code.addProperty("_assignment", assignment.get("id").getAsString());
            server.table("shareCodes").add(code);
            return code;
        });
        server.route("POST", ServerStub.API, "assignments/share/bind/{token}/qr", r -> {
            JsonObject code = server.find("shareCodes", "token", r.param("token"));
            if (code == null || code.get("exp").getAsLong() < System.currentTimeMillis()) {
                throw new ServerStub.ApiError(40020, "invalid share code");
            }
            addMember(server, server.find("assignments", "id", code.get("_assignment").getAsString()), r.user());
            return "Success";
        });
        server.route("POST", ServerStub.API, "assignments/share", r -> {
            JsonObject body = r.json();
            JsonObject assignment = owned(server, r, body.get("deviceToken").getAsString());
            JsonObject invitee = null;
            if (body.has("email")) {
                invitee = server.find("users", "email", body.get("email").getAsString());
            } else if (body.has("mobile")) {
                invitee = findByMobile(server, body.get("mobile").getAsString());
            }
            if (invitee == null) throw new ServerStub.ApiError(40020, "no such account");
            checkNew(assignment, invitee);
            // an invitation: the account becomes a member when it accepts (its share record waits, status "0")
            share(server, assignment, invitee).addProperty("status", "0");
            MessageApi.addShareInvitation(server, invitee, r.user(), assignment);
            return "Success";
        });
        server.route("PUT", ServerStub.API, "assignments/share/bind/{bindId}/remark", r -> {
            JsonObject share = server.find("shares", "id", r.param("bindId"));
            if (share == null) throw new ServerStub.ApiError(40400, "no such share");
            owned(server, r, share.get("_deviceToken").getAsString());
            share.getAsJsonObject("metadata").addProperty("mark", r.json().get("mark").getAsString());
            return "Success";
        });
        server.route("DELETE", ServerStub.API, "assignments/share/cancel/{deviceToken}/{ids}", r -> {
            JsonObject assignment = owned(server, r);
            for (String id : r.param("ids").split(",")) {
                JsonObject share = server.find("shares", "id", id);
                if (share == null) throw new ServerStub.ApiError(40400, "no such share");
                members(assignment).remove(share.get("assetId"));
                server.table("shares").remove(share);
            }
            return "Success";
        });
    }

    /** The assignment of the path's device, which the user must own. */
    private static JsonObject owned(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        return owned(server, r, r.param("deviceToken"));
    }

    private static JsonObject owned(ServerStub server, ServerStub.Request r, String deviceToken) throws ServerStub.ApiError {
        JsonObject user = r.user();
        synchronized (server.table("assignments")) {
            for (JsonObject a : server.table("assignments")) {
                if (deviceToken.equals(a.getAsJsonObject("device").get("token").getAsString())) {
                    if (!user.get("id").getAsString().equals(a.get("_owner").getAsString())) {
                        throw new ServerStub.ApiError(40300, "not the owner of the device");
                    }
                    return a;
                }
            }
        }
        throw new ServerStub.ApiError(40400, "no such device");
    }

    static JsonArray members(JsonObject assignment) {
        if (!assignment.has("_members")) assignment.add("_members", new JsonArray());
        return assignment.getAsJsonArray("_members");
    }

    /** Adds the user to the device: 200146 for its owner, 200148 when already a member. */
    private static void addMember(ServerStub server, JsonObject assignment, JsonObject user) throws ServerStub.ApiError {
        checkNew(assignment, user);
        members(assignment).add(user.get("id"));
        share(server, assignment, user).addProperty("status", "1");
    }

    private static void checkNew(JsonObject assignment, JsonObject user) throws ServerStub.ApiError {
        if (user.get("id").getAsString().equals(assignment.get("_owner").getAsString())) {
            throw new ServerStub.ApiError(200146, "the account owns the device");
        }
        if (members(assignment).contains(user.get("id"))) {
            throw new ServerStub.ApiError(200148, "already shared with the account");
        }
    }

    /** The member's share record, made on first use. */
    private static JsonObject share(ServerStub server, JsonObject assignment, JsonObject user) {
        String deviceToken = assignment.getAsJsonObject("device").get("token").getAsString();
        synchronized (server.table("shares")) {
            for (JsonObject s : server.table("shares")) {
                if (s.get("_deviceToken").getAsString().equals(deviceToken) && s.get("assetId").equals(user.get("id"))) {
                    return s;
                }
            }
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", assignment.getAsJsonObject("metadata").get("name").getAsString());
        metadata.addProperty("mark", "");
        metadata.addProperty("mine", "no");
        JsonObject asset = new JsonObject();
        for (String key : new String[]{"id", "token", "imageUrl", "mobile", "email"}) asset.add(key, user.get(key));
        asset.add("name", user.get("nickname"));
        JsonObject share = new JsonObject();
        share.addProperty("id", ServerStub.newId());
        share.addProperty("token", ServerStub.newId());
        share.addProperty("createdDate", ServerStub.now());
        share.addProperty("activeDate", ServerStub.now());
        share.add("deviceId", assignment.get("deviceId"));
        share.add("assetId", user.get("id"));
        share.add("assetName", user.get("nickname"));
        share.add("assetNickname", user.get("nickname"));
        share.add("assetImageUrl", user.get("imageUrl"));
        share.add("metadata", metadata);
        share.add("asset", asset);
        share.addProperty("_deviceToken", deviceToken);
        server.table("shares").add(share);
        return share;
    }

    /** A user by mobile number, given with or without "+". */
    private static JsonObject findByMobile(ServerStub server, String mobile) {
        String digits = mobile.replace("+", "");
        List<JsonObject> users = new ArrayList<>(server.table("users"));
        for (JsonObject u : users) {
            if (u.has("mobile") && !u.get("mobile").isJsonNull() && u.get("mobile").getAsString().replace("+", "").equals(digits)) return u;
        }
        return null;
    }
}
