/*
 * Room entity for the pushmessage table, keyed by id; Room builds rows through the no-argument
 * constructor and setters, while the two-argument constructor is marked ignored and serves app
 * code only.
 */
package com.ixretro.database.data.push;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "pushmessage", primaryKeys = "id")
public class PushMessageBean {

    public final static int DEVICE = 1;
    public final static int SHARE = 2;

    @NonNull
    private String id = "0x0001";
    private int type;
    private String content;

    public PushMessageBean() {
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Ignore
    public PushMessageBean(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
