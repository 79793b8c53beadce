package com.ixretro.stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Part of the server stand-in (see ServerStub): what the main screen and the profile ask at the main
 * base besides the device list: the configuration host, push-token registration (the user's
 * "_push" object holds every token sent), the app packages on offer (table "appPackages", rows
 * {_package, versionNum, status, level, version, description, downloadUrl}: the newest row above
 * the asked versionNum answers, else status 0), the profile (nickname, avatar upload to the file
 * store, password change with a verification code of LoginApi, log-out), and the customer-service
 * login at the HF base "/".
 */
public class MainApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.API, "network/device/mqtt/host", r -> {
            r.user();
            JsonObject host = new JsonObject();
            host.addProperty("host", "127.0.0.1");
            host.addProperty("port", 1883);
            return host;
        });
        ServerStub.Handler push = r -> {
            JsonObject user = r.user();
            if (!user.has("_push")) user.add("_push", new JsonObject());
            JsonObject metadata = r.json().getAsJsonObject("metadata");
            if (metadata == null) throw new ServerStub.ApiError(40000, "no metadata");
            for (String key : metadata.keySet()) user.getAsJsonObject("_push").add(key, metadata.get(key));
            return "Success";
        };
        // the device token's answer is a LoginResultBean: the user whose token it is
        server.route("POST", ServerStub.API, "push", r -> {
            push.handle(r);
            JsonObject result = new JsonObject();
            result.add("user", r.user());
            return result;
        });
        server.route("POST", ServerStub.API, "appuser/login/sub", push);
        server.route("GET", ServerStub.API, "ota/app/packages/{package}", r -> {
            int asked = Integer.parseInt(r.param("versionNum"));
            JsonObject newest = null;
            synchronized (server.table("appPackages")) {
                for (JsonObject p : server.table("appPackages")) {
                    int v = p.get("versionNum").getAsInt();
                    if (r.param("package").equals(p.get("_package").getAsString()) && v > asked
                            && (newest == null || v > newest.get("versionNum").getAsInt())) newest = p;
                }
            }
            if (newest != null) return newest;
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            none.addProperty("level", 0);
            return none;
        });
        server.route("PUT", ServerStub.API, "appuser/login/update", r -> {
            JsonObject user = r.user();
            user.add("nickname", r.json().get("nickname"));
            return "Success";
        });
        server.route("GET", ServerStub.API, "appuser/logout", r -> {
            r.user();
            return "Success";
        });
        server.route("PUT", ServerStub.API, "appuser/login/alterpwd", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject code = null;
            for (String key : new String[]{"mobile", "email"}) {
                if (code == null && user.has(key) && !user.get(key).isJsonNull()) code = server.find("codes", "account", user.get(key).getAsString());
            }
            if (code == null || !code.get("code").getAsString().equals(body.get("carriercode").getAsString())) {
                throw new ServerStub.ApiError(40153, "wrong verification code");
            }
            String password = body.get("newpwd").getAsString();
            if (password.isEmpty()) throw new ServerStub.ApiError(40240, "password is empty");
            server.table("codes").remove(code);
            user.addProperty("_password", password);
            user.addProperty("passwd", "1");
            return "Success";
        });
        server.route("POST", ServerStub.API, "appuser/login/uplavatar", r -> {
            JsonObject user = r.user();
            String name = "avatar/" + user.get("id").getAsString() + "-" + ServerStub.newId().substring(0, 8) + ".jpg";
            server.putFile(name, filePart(r.bytes));
            user.addProperty("imageUrl", server.fileUrl(name));
            JsonObject result = new JsonObject();
            result.add("avatarUrl", user.get("imageUrl"));
            return result;
        });
        // customer service: the signed user name and e-mail give a chat token
        server.route("POST", "/", "apps/v1/user/login", r -> {
            JsonObject body = r.json();
            if (!body.has("user_name") || !body.has("email")) throw new ServerStub.ApiError(40000, "user_name and email are needed");
            JsonObject token = new JsonObject();
            token.addProperty("token", ServerStub.newId());
            return token;
        });
    }

    /** The content of the first part of a multipart/form-data body. */
    static byte[] filePart(byte[] body) throws ServerStub.ApiError {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (lineEnd < 0 || start < 0) throw new ServerStub.ApiError(40000, "no multipart body");
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start);
        return Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end);
    }
}
