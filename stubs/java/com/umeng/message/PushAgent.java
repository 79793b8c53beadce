/*
 * Stand-in for the push SDK's PushAgent (com.umeng.umsdk:push 6.0.1, served, but its class can't be
 * loaded here: it starts the SDK's network parts, whose classes fail the JVM's verifier, and the
 * push servers can't be had). It keeps the message handler the app registers, to which the push
 * stand-in (stubs/host/com/ixretro/stubs/push/PushStandIn) hands each push, and registers the device:
 * register hands the callback this install's device token, made here of random characters on the
 * first call. Only the members used.
 */
package com.umeng.message;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Base64;

public class PushAgent {

    private static PushAgent instance;
    private UHandler messageHandler;
    private String deviceToken;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public synchronized void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            byte[] bytes = new byte[33];
            new SecureRandom().nextBytes(bytes);
            deviceToken = Base64.getUrlEncoder().encodeToString(bytes);
        }
        callback.onSuccess(deviceToken);
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }
}
