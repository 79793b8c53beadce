/*
 * Wipes locally stored data by calling each wrapper's clear method in turn, and getInstance
 * recreates any wrapper that a previous clear dropped.
 */
package com.ixretro.database.wrapper;

@SuppressWarnings("unused")
public class ABDataBaseWrapper {

    public static void clearAll() {
        ABTokenWrapper.getInstance().clearToken();
        ABUserWrapper.getInstance().clearAllUser();
        ABDeviceWrapper.getInstance().clearAllDevice();
        ABMessageWrapper.getInstance().clearAllMessage();
        ABAddressWrapper.getInstance().clearAddress();
        ABWebSocketWrapper.getInstance().clearAll();
        // The device, address and command clears only queue their deletes, so those tables may
        // still hold rows when this returns.
        ABCommandWrapper.getInstance().clearAllCommands();
        ABSettingWrapper.getInstance().clearAll();
        ABPMWrapper.getInstance().clearAllPushMessage();

    }
}
