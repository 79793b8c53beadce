/*
 * Room entity for table push, one row per id, holding up to eight push tokens side by side in
 * separate columns. Every getter turns a null column into an empty string, so callers test for
 * emptiness rather than null; setters store whatever they receive, null included.
 */
package com.ixretro.database.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "push", primaryKeys = "id")
public class ABPushToken {

    /**
     * Integer codes 1 through 8, listed in the same order as the token fields below. Nothing in
     * this class maps a code to its field, so adding a token type means adding both a constant and
     * a field.
     */
    public static final int FCM = 1;
    public static final int HMS = 2;
    public static final int DPS = 3;
    public static final int OPPO = 4;
    public static final int MI = 5;
    public static final int OTHER1 = 6;
    public static final int OTHER2 = 7;
    public static final int OTHER3 = 8;

    /**
     * Room rejects a nullable primary key, so id must be set before the row is inserted; getId
     * still returns an empty string when it was never set.
     */
    @NonNull
    private String id;
    private String fcmPushToken;
    private String hmsPushToken;
    private String dpsPushToken;
    private String oppoPushToken;
    private String miPushToken;
    private String other1PushToken;
    private String other2PushToken;
    private String other3PushToken;

    public String getDpsPushToken() {
        return dpsPushToken == null ? "" : dpsPushToken;
    }

    public String getFcmPushToken() {
        return fcmPushToken == null ? "" : fcmPushToken;
    }

    public String getHmsPushToken() {
        return hmsPushToken == null ? "" : hmsPushToken;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMiPushToken() {
        return miPushToken == null ? "" : miPushToken;
    }

    public String getOppoPushToken() {
        return oppoPushToken == null ? "" : oppoPushToken;
    }

    public String getOther1PushToken() {
        return other1PushToken == null ? "" : other1PushToken;
    }

    public String getOther2PushToken() {
        return other2PushToken == null ? "" : other2PushToken;
    }

    public String getOther3PushToken() {
        return other3PushToken == null ? "" : other3PushToken;
    }

    public void setDpsPushToken(String dpsPushToken) {
        this.dpsPushToken = dpsPushToken;
    }

    public void setFcmPushToken(String fcmPushToken) {
        this.fcmPushToken = fcmPushToken;
    }

    public void setHmsPushToken(String hmsPushToken) {
        this.hmsPushToken = hmsPushToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiPushToken(String miPushToken) {
        this.miPushToken = miPushToken;
    }

    public void setOppoPushToken(String oppoPushToken) {
        this.oppoPushToken = oppoPushToken;
    }

    public void setOther1PushToken(String other1PushToken) {
        this.other1PushToken = other1PushToken;
    }

    public void setOther2PushToken(String other2PushToken) {
        this.other2PushToken = other2PushToken;
    }

    public void setOther3PushToken(String other3PushToken) {
        this.other3PushToken = other3PushToken;
    }
}
