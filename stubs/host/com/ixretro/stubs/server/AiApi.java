package com.ixretro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in (see ServerStub): the people library (AI face labels) under the cloud
 * base. A face the cloud found in the user's clips is a row of table "ai_labels": {lid, label, cover,
 * push, status (0 unknown, 1 named), _user, _feature (the face's feature vector)}; the clips it was
 * seen in (table "cloud_clips", the cloud area's) carry its lid in "_labels" ({@link #addFace}).
 * - GET ai/labels: the user's faces, count = the clips each was seen in;
 * - GET ai/judge/{lid}: the named faces like that one (cosine of the feature vectors at least
 *   {@value #SIMILAR}), most alike first, with their similarity;
 * - POST ai/label: {labelId, label} names a face (40011 when the name is empty or another named
 *   face has it); {labelId, labelIds} merges the faces labelIds into the face labelId (their clips
 *   become its clips, they are removed);
 * - PUT ai/label/{lid} {label}: renames (40011 as above); DELETE ai/label/{lid1,lid2}: removes faces
 *   (their clips stay, without the label); POST ai/label/{lid} multipart "file": the new cover,
 *   stored in the file store, whose URL is the answer;
 * - GET cloud/video?labels=lid&startDate&endDate&page&pageSize (reached from CloudApi's cloud/video,
 *   which answers the device form of that query): the clips of the face, newest first, paged;
 *   DELETE cloud/video/{id}: removes a clip of one of the user's own devices.
 */
public class AiApi implements ServerStub.Api {
    /** The least cosine of two feature vectors that judge counts as alike. */
    static final double SIMILAR = 0.8;
    /** The error of a name that can't be given. */
    static final int LABEL_ERROR = 40011;

    @Override
    public void register(ServerStub server) {
        String c = ServerStub.CLOUD;
        server.route("GET", c, "ai/labels", r -> {
            JsonArray labels = new JsonArray();
            for (JsonObject face : faces(server, r.user())) {
                JsonObject copy = face.deepCopy();
                copy.addProperty("count", clipsOf(server, face.get("lid").getAsString()).size());
                labels.add(copy);
            }
            return labels;
        });
        server.route("GET", c, "ai/judge/{lid}", r -> {
            JsonObject face = face(server, r.user(), r.param("lid"));
            List<JsonObject> alike = new ArrayList<>();
            for (JsonObject other : faces(server, r.user())) {
                if (other == face || other.get("status").getAsInt() != 1) continue;
                double similarity = cosine(face.getAsJsonArray("_feature"), other.getAsJsonArray("_feature"));
                if (similarity < SIMILAR) continue;
                JsonObject item = new JsonObject();
                item.add("lid", other.get("lid"));
                item.add("label", other.get("label"));
                item.add("cover", other.get("cover"));
                item.addProperty("similarity", similarity);
                alike.add(item);
            }
            alike.sort((a, b) -> Double.compare(b.get("similarity").getAsDouble(), a.get("similarity").getAsDouble()));
            return alike;
        });
        server.route("POST", c, "ai/label", r -> {
            JsonObject body = r.json();
            JsonObject user = r.user();
            JsonObject face = face(server, user, body.has("labelId") ? body.get("labelId").getAsString() : null);
            if (body.has("labelIds") && body.getAsJsonArray("labelIds").size() > 0) {
                if (face.get("status").getAsInt() != 1) throw new ServerStub.ApiError(40000, "faces merge into a named face");
                for (JsonElement lid : body.getAsJsonArray("labelIds")) {
                    if (lid.getAsString().equals(face.get("lid").getAsString())) continue;
                    JsonObject merged = face(server, user, lid.getAsString());
                    for (JsonObject clip : clipsOf(server, merged.get("lid").getAsString())) {
                        clip.getAsJsonArray("_labels").remove(merged.get("lid"));
                        if (!clip.getAsJsonArray("_labels").contains(face.get("lid"))) clip.getAsJsonArray("_labels").add(face.get("lid"));
                    }
                    server.table("ai_labels").remove(merged);
                }
            } else {
                name(server, user, face, body.has("label") ? body.get("label").getAsString() : "");
            }
            return "Success";
        });
        server.route("PUT", c, "ai/label/{lid}", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            name(server, user, face(server, user, r.param("lid")), body.has("label") ? body.get("label").getAsString() : "");
            return "Success";
        });
        server.route("DELETE", c, "ai/label/{lids}", r -> {
            JsonObject user = r.user();
            List<JsonObject> removed = new ArrayList<>();
            for (String lid : r.param("lids").split(",")) removed.add(face(server, user, lid));
            for (JsonObject face : removed) {
                for (JsonObject clip : clipsOf(server, face.get("lid").getAsString())) clip.getAsJsonArray("_labels").remove(face.get("lid"));
                server.table("ai_labels").remove(face);
            }
            return "Success";
        });
        server.route("POST", c, "ai/label/{lid}", r -> {
            JsonObject face = face(server, r.user(), r.param("lid"));
            String name = "ai/" + face.get("lid").getAsString() + "-" + ServerStub.newId().substring(0, 8) + ".jpg";
            server.putFile(name, MainApi.filePart(r.bytes));
            face.addProperty("cover", server.fileUrl(name));
            return face.get("cover").getAsString();
        });
        server.route("DELETE", c, "cloud/video/{id}", r -> {
            JsonObject clip = server.find("cloud_clips", "id", r.param("id"));
            if (clip == null || !ownDevice(server, r.user(), clip.get("deviceToken").getAsString())) {
                throw new ServerStub.ApiError(40400, "no such clip");
            }
            server.table("cloud_clips").remove(clip);
            return "Success";
        });
    }

    /** A face seen in the clip: a new unknown face of the clip's device owner, or the given face again (lid). */
    public static JsonObject addFace(ServerStub server, JsonObject clip, String lid, double... feature) {
        JsonObject face = lid == null ? null : server.find("ai_labels", "lid", lid);
        if (face == null) {
            JsonObject assignment = null;
            synchronized (server.table("assignments")) {
                for (JsonObject a : server.table("assignments")) {
                    if (CloudApi.token(a).equals(clip.get("deviceToken").getAsString())) assignment = a;
                }
            }
            JsonArray vector = new JsonArray();
            for (double v : feature) vector.add(v);
            face = new JsonObject();
            face.addProperty("lid", ServerStub.newId());
            face.addProperty("label", "");
            server.putFile("ai/" + face.get("lid").getAsString() + ".png", picture(feature));
            face.addProperty("cover", server.fileUrl("ai/" + face.get("lid").getAsString() + ".png"));
            face.addProperty("push", 1);
            face.addProperty("status", 0);
            face.addProperty("_user", assignment.get("_owner").getAsString());
            face.add("_feature", vector);
            server.table("ai_labels").add(face);
        }
        if (!clip.has("_labels")) clip.add("_labels", new JsonArray());
        clip.getAsJsonArray("_labels").add(face.get("lid"));
        return face;
    }

    /** The clips of the face, newest first, in [startDate, endDate], paged: {numResults, results}. */
    static JsonObject videos(ServerStub server, ServerStub.Request r) throws ServerStub.ApiError {
        JsonObject user = r.user();
        List<JsonObject> clips = new ArrayList<>();
        long start = EventApi.number(r.param("startDate"), 0), end = EventApi.number(r.param("endDate"), Long.MAX_VALUE);
        for (String lid : r.param("labels").split(",")) {
            if (lid.isEmpty()) continue;
            for (JsonObject clip : clipsOf(server, face(server, user, lid).get("lid").getAsString())) {
                long at = clip.get("createDate").getAsLong();
                if (at >= start && at <= end && !clips.contains(clip)) clips.add(clip);
            }
        }
        return CloudApi.newestPage(clips, r);
    }

    /** Gives the face a name no other named face of the user has; it is named then (status 1). */
    private static void name(ServerStub server, JsonObject user, JsonObject face, String label) throws ServerStub.ApiError {
        if (label.trim().isEmpty()) throw new ServerStub.ApiError(LABEL_ERROR, "the name is empty");
        for (JsonObject other : faces(server, user)) {
            if (other != face && other.get("status").getAsInt() == 1 && label.equals(other.get("label").getAsString())) {
                throw new ServerStub.ApiError(LABEL_ERROR, "another person has this name");
            }
        }
        face.addProperty("label", label);
        face.addProperty("status", 1);
    }

    private static List<JsonObject> faces(ServerStub server, JsonObject user) {
        List<JsonObject> faces = new ArrayList<>();
        synchronized (server.table("ai_labels")) {
            for (JsonObject face : server.table("ai_labels")) {
                if (face.get("_user").getAsString().equals(user.get("id").getAsString())) faces.add(face);
            }
        }
        return faces;
    }

    /** The user's face with this lid; 40400 when there is none. */
    private static JsonObject face(ServerStub server, JsonObject user, String lid) throws ServerStub.ApiError {
        JsonObject face = server.find("ai_labels", "lid", lid);
        if (face == null || !face.get("_user").getAsString().equals(user.get("id").getAsString())) {
            throw new ServerStub.ApiError(40400, "no such person");
        }
        return face;
    }

    private static List<JsonObject> clipsOf(ServerStub server, String lid) {
        List<JsonObject> clips = new ArrayList<>();
        synchronized (server.table("cloud_clips")) {
            for (JsonObject clip : server.table("cloud_clips")) {
                if (clip.has("_labels") && clip.getAsJsonArray("_labels").contains(new JsonPrimitive(lid))) clips.add(clip);
            }
        }
        return clips;
    }

    private static boolean ownDevice(ServerStub server, JsonObject user, String deviceToken) {
        for (JsonObject a : server.devicesOf(user)) {
            if (CloudApi.token(a).equals(deviceToken) && "yes".equals(a.getAsJsonObject("metadata").get("mine").getAsString())) return true;
        }
        return false;
    }

    /** The face's picture: a square whose colour comes from the first three features. */
    private static byte[] picture(double... feature) {
        int rgb = 0;
        for (int i = 0; i < 3; i++) rgb = rgb << 8 | (int) (255 * Math.min(1, Math.abs(i < feature.length ? feature[i] : 0)));
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double cosine(JsonArray a, JsonArray b) {
        double dot = 0, na = 0, nb = 0;
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            dot += a.get(i).getAsDouble() * b.get(i).getAsDouble();
            na += a.get(i).getAsDouble() * a.get(i).getAsDouble();
            nb += b.get(i).getAsDouble() * b.get(i).getAsDouble();
        }
        return na == 0 || nb == 0 ? 0 : dot / Math.sqrt(na * nb);
    }
}
