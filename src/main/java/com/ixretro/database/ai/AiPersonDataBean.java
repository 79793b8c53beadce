/*
 * Stores one person from the people library as a Room row in AiPersonInfoTable keyed by lid, and
 * is also filled from JSON through Gson. Its metadata object is flattened into the same row, so
 * one table holds both the person and its match link.
 */
package com.ixretro.database.ai;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * 人物库中的一个人 (label id lid). status 0 = not marked, 1 = marked, 2 = matched to the person
 * meta.match_lid.
 */
@Entity(tableName = "AiPersonInfoTable", primaryKeys = {"lid"})
public class AiPersonDataBean {

    // A long that is read and written unchanged; its unit is not set here.
    private long date;
    private String cover;
    private String uid;
    private String auid;
    // Room needs a non-null primary key, so lid starts as an empty string instead of null.
    @NonNull
    public String lid = "";
    private int count;
    private String label;
    private int push;
    private int status;
    // Embedded puts org_fid and match_lid into columns of this table. SerializedName reads the
    // object from the JSON key metadata rather than meta.
    @Embedded
    @SerializedName("metadata")
    private MetadataBean meta;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }

    @NonNull
    public String getLid() {
        return lid;
    }

    public void setLid(@NonNull String lid) {
        this.lid = lid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MetadataBean getMeta() {
        return meta;
    }

    public void setMeta(MetadataBean meta) {
        this.meta = meta;
    }

    // A plain nested holder that Room builds from the two embedded columns. Room may leave meta
    // null when both columns are null.
    public static class MetadataBean {
        private String org_fid;
        private String match_lid;

        public String getOrg_fid() {
            return org_fid;
        }

        public void setOrg_fid(String org_fid) {
            this.org_fid = org_fid;
        }

        public String getMatch_lid() {
            return match_lid;
        }

        public void setMatch_lid(String match_lid) {
            this.match_lid = match_lid;
        }
    }
}
