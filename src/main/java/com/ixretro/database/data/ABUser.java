/*
 * Room entity for the user table: one row per userid, holding the login token and profile strings.
 * Every getter except getId turns a null field into "". The DAO's insert adapter reads through
 * these getters, so those columns are never stored as NULL through it.
 */
package com.ixretro.database.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 登录用户 (the "user" of the login reply). passwd is "1" once the account has a password.
 */
@Entity(tableName = "user")
public class ABUser {

    /**
     * Primary key in column userid; the "" start value keeps the field non-null for a new instance
     * until setId runs.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "userid")
    private String id = "";
    /**
     * The remaining fields map to columns of the same name and may hold null; only the getters
     * hide that.
     */
    private String token;
    private String name;
    private String nickname;
    private String email;
    private String mobile;
    private String imageUrl;
    private String passwd;
    private String role;
    private String logchannel;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    /**
     * Null is reported as "", so callers cannot tell a missing token from an empty one.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPasswd() {
        return passwd == null ? "" : passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLogchannel() {
        return logchannel == null ? "" : logchannel;
    }

    public void setLogchannel(String logchannel) {
        this.logchannel = logchannel;
    }
}
