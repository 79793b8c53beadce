package com.ixretro.stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the server stand-in (see ServerStub): the account basics the core needs, sign-in
 * (POST auth) and the user's devices (GET assignments, under the main and the cloud base).
 */
public class AccountApi implements ServerStub.Api {

    @Override
    public void register(ServerStub server) {
        server.route("POST", ServerStub.API, "auth", r -> {
            JsonObject body = r.json();
            JsonObject user = null;
            for (String key : new String[]{"mobile", "email", "username"}) {
                if (user == null && body.has(key)) user = server.find("users", key, body.get(key).getAsString());
            }
            if (user == null || !same(user, "_password", body, "password")) {
                throw new ServerStub.ApiError(40100, "wrong account or password");
            }
            JsonObject result = new JsonObject();
            result.addProperty("bind", 1); // signed in by mobile or e-mail: the account is bound to it
            result.add("user", user);
            result.addProperty("AuthToken", server.issueToken(user));
            return result;
        });
        ServerStub.Handler assignments = r -> {
            List<JsonObject> devices = server.devicesOf(r.user());
            JsonObject result = new JsonObject();
            result.addProperty("numResults", devices.size());
            result.add("results", ServerStub.GSON.toJsonTree(devices));
            return result;
        };
        server.route("GET", ServerStub.API, "assignments", assignments);
        server.route("GET", ServerStub.CLOUD, "assignments", assignments);
    }

    /** Whether the request gave the user's password. */
    private static boolean same(JsonObject user, String secret, JsonObject body, String key) {
        return user.has(secret) && !user.get(secret).isJsonNull() && body.has(key)
                && user.get(secret).getAsString().equals(body.get(key).getAsString());
    }
}
