package com.ixretro.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Part of the server stand-in (see ServerStub): the account endpoints of LoginService besides
 * POST auth (AccountApi), and its customer-service setting. Twitter sign-in (login3/T) trusts the
 * Twitter user id the app sends (the sign-in service can't be had): the account with that id
 * ("_twitter"), or a new one without phone, e-mail or password, which login3/bind then binds.
 * app/cs_config answers the channel in {@link #csChannel}.
 * Verification codes: each send makes a new random 6-digit code for the account (table "codes",
 * row {account, code}; the stand-in "sends" nothing, a test or a person reads the code there); a
 * code is checked against that row and used up by the call it signs. The request signature "tag"
 * of verify/mobile is not checked: its key is not in the app.
 */
public class LoginApi implements ServerStub.Api {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The customer-service channel app/cs_config answers: "1" the web chat page, "2" the HF login, then its chat page. */
    public static volatile String csChannel = System.getProperty("abegal.cs.channel", "1");

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.API, "appuser/verify/mobile", r -> send(server, r.param("mobile"), 40151, "mobile is empty"));
        server.route("GET", ServerStub.API, "appuser/verify/email", r -> send(server, r.param("email"), 40152, "email is empty"));
        // the code alone names the account (forgotten password)
        server.route("GET", ServerStub.API, "app/verify/code", r -> {
            if (server.find("codes", "code", r.param("code")) == null) throw wrongCode();
            return null;
        });
        // sign in with a code; an unknown account is made, without a password (passwd "0")
        server.route("POST", ServerStub.API, "appuser", r -> {
            JsonObject body = r.json();
            String mobile = text(body, "mobile");
            String email = mobile == null ? text(body, "email") : null;
            useCode(server, mobile != null ? mobile : email, text(body, "carriercode"));
            JsonObject user = mobile != null ? server.find("users", "mobile", mobile) : server.find("users", "email", email);
            return signIn(server, user != null ? user : server.addUser(mobile, email, null));
        });
        server.route("POST", ServerStub.API, "appuser/login3/T", r -> {
            JsonObject body = r.json();
            String uid = text(body, "uid");
            if (uid == null || text(body, "token") == null) throw new ServerStub.ApiError(40100, "no Twitter user");
            JsonObject user = server.find("users", "_twitter", uid);
            if (user == null) {
                user = server.addUser(null, null, null);
                user.addProperty("_twitter", uid);
                user.add("nickname", body.get("nickname"));
            }
            return signIn(server, user);
        });
        server.route("GET", ServerStub.API, "app/cs_config", r -> {
            JsonObject config = new JsonObject();
            config.addProperty("cs_channel", csChannel);
            return config;
        });
        server.route("PUT", ServerStub.API, "app/pwd/set", r -> {
            setPassword(r.user(), text(r.json(), "password"));
            return null;
        });
        server.route("PUT", ServerStub.API, "app/pwd/upd", r -> {
            JsonObject body = r.json();
            JsonObject code = server.find("codes", "code", text(body, "carriercode"));
            if (code == null) throw wrongCode();
            String account = code.get("account").getAsString();
            JsonObject user = account.contains("@") ? server.find("users", "email", account) : server.find("users", "mobile", account);
            if (user == null) throw new ServerStub.ApiError(40400, "no such account");
            setPassword(user, text(body, "password"));
            server.table("codes").remove(code);
            return null;
        });
        // binds the mobile or e-mail (with its code) to the signed-in account that has neither
        // (a third-party sign-in); an account that has it already is signed in instead, and takes
        // over the Twitter id
        server.route("POST", ServerStub.API, "appuser/login3/bind", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            String mobile = text(body, "mobile");
            String key = mobile != null ? "mobile" : "email";
            String account = mobile != null ? mobile : text(body, "email");
            useCode(server, account, text(body, "carriercode"));
            JsonObject owner = server.find("users", key, account);
            if (owner == null) {
                user.addProperty(key, account);
                owner = user;
            } else if (user.has("_twitter")) {
                owner.add("_twitter", user.remove("_twitter"));
            }
            return signIn(server, owner);
        });
    }

    private static Object send(ServerStub server, String account, int status, String msg) throws ServerStub.ApiError {
        if (account == null || account.isEmpty()) throw new ServerStub.ApiError(status, msg);
        JsonObject row = server.find("codes", "account", account);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("account", account);
            server.table("codes").add(row);
        }
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        return null;
    }

    private static void useCode(ServerStub server, String account, String code) throws ServerStub.ApiError {
        JsonObject row = server.find("codes", "account", account);
        if (row == null || code == null || !code.equals(row.get("code").getAsString())) throw wrongCode();
        server.table("codes").remove(row);
    }

    private static ServerStub.ApiError wrongCode() {
        return new ServerStub.ApiError(40153, "wrong verification code");
    }

    private static void setPassword(JsonObject user, String password) throws ServerStub.ApiError {
        if (password == null || password.isEmpty()) throw new ServerStub.ApiError(40240, "password is empty");
        user.addProperty("_password", password);
        user.addProperty("passwd", "1");
    }

    private static JsonObject signIn(ServerStub server, JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("bind", text(user, "mobile") != null || text(user, "email") != null ? 1 : 0);
        result.add("user", user);
        result.addProperty("AuthToken", server.issueToken(user));
        return result;
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }
}
