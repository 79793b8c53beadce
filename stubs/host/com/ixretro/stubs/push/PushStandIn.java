/*
 * Stand-in for the push service (its servers can't be had): sends a push to the app as the push SDK
 * delivers one, a message {msg_id, display_type "notification", body {title, text, custom}} with the
 * custom JSON in Base64, handed to the message handler the app registered with the SDK's PushAgent.
 */
package com.ixretro.stubs.push;

import android.content.Context;
import android.util.Base64;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class PushStandIn {

    private PushStandIn() {
    }

    /** Pushes a message; custom is the JSON the app reads ({deviceToken, img, mode} for a device), or null. */
    public static void send(Context context, String title, String text, String custom) throws Exception {
        JSONObject body = new JSONObject().put("title", title).put("text", text).put("ticker", title);
        if (custom != null) {
            body.put("custom", Base64.encodeToString(custom.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        JSONObject message = new JSONObject().put("msg_id", UUID.randomUUID().toString())
                .put("display_type", "notification").put("body", body);
        PushAgent.getInstance(context).getMessageHandler().handleMessage(context, new UMessage(message));
    }
}
