/*
 * Room entity for table token that stores one auth token per user id; the same field is read from
 * JSON by Gson under the key AuthToken.
 */
package com.ixretro.database.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "token")
public class ABToken {
    @PrimaryKey
    @ColumnInfo(name = "userid")
    private int id;

    @SerializedName("AuthToken")
    private String AuthToken;

    public String getAuthToken() {
        return AuthToken == null ? "" : AuthToken;
    }

    public int getId() {
        return id;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ABToken() {
    }

    @Ignore
    public ABToken(String authToken) {
        this.AuthToken = authToken;
    }
}
