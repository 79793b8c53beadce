package com.ixretro.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (see ServerStub): the user's postal addresses, table "addresses"
 * (rows {addrno, country, province, city, detail, zipcode}, "_user" = their user).
 * - GET appuser/login/addrs: the user's addresses, oldest first;
 * - PUT appuser/login/addaddr {"addresstitle":{...}}: a new address, answers {addrno};
 * - PUT appuser/login/alteraddr {addrno, addresstitle:{...}}: replaces the fields of that address;
 * - DELETE appuser/login/deladdr?addrno=a,b: removes those addresses.
 */
public class AddressApi implements ServerStub.Api {
    private static final List<String> FIELDS = Arrays.asList("country", "province", "city", "detail", "zipcode");

    @Override
    public void register(ServerStub server) {
        server.route("GET", ServerStub.API, "appuser/login/addrs", r -> of(server, r.user()));
        server.route("PUT", ServerStub.API, "appuser/login/addaddr", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("addrno", ServerStub.newId().substring(0, 10));
            fill(address, title(r.json()));
            address.addProperty("_user", r.user().get("id").getAsString());
            server.table("addresses").add(address);
            JsonObject result = new JsonObject();
            result.addProperty("addrno", address.get("addrno").getAsString());
            return result;
        });
        server.route("PUT", ServerStub.API, "appuser/login/alteraddr", r -> {
            JsonObject body = r.json();
            String addrno = body.has("addrno") ? body.get("addrno").getAsString() : "";
            JsonObject address = null;
            for (JsonObject a : of(server, r.user())) if (addrno.equals(a.get("addrno").getAsString())) address = a;
            if (address == null) throw new ServerStub.ApiError(40400, "address not found");
            fill(address, title(body));
            return "success";
        });
        server.route("DELETE", ServerStub.API, "appuser/login/deladdr", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.param("addrno")).split(","));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject a : of(server, r.user())) if (ids.contains(a.get("addrno").getAsString())) gone.add(a);
            if (gone.isEmpty()) throw new ServerStub.ApiError(40400, "address not found");
            server.table("addresses").removeAll(gone);
            return "success";
        });
    }

    private static List<JsonObject> of(ServerStub server, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (server.table("addresses")) {
            for (JsonObject a : server.table("addresses")) {
                if (a.get("_user").getAsString().equals(user.get("id").getAsString())) list.add(a);
            }
        }
        return list;
    }

    private static JsonObject title(JsonObject body) throws ServerStub.ApiError {
        if (!body.has("addresstitle") || !body.get("addresstitle").isJsonObject()) {
            throw new ServerStub.ApiError(400, "addresstitle missing");
        }
        return body.getAsJsonObject("addresstitle");
    }

    /** Copies the known fields that were sent (an empty one stays empty). */
    private static void fill(JsonObject address, JsonObject title) {
        for (Map.Entry<String, JsonElement> field : title.entrySet()) {
            if (FIELDS.contains(field.getKey())) address.add(field.getKey(), field.getValue());
        }
    }
}
