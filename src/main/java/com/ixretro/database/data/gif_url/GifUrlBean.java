/*
 * Room entity for table gifUrlTable, keyed by eventno, that Gson can also fill from JSON. It links
 * an event number to a gif id and a url.
 */
package com.ixretro.database.data.gif_url;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "gifUrlTable", primaryKeys = {"eventno"})
public class GifUrlBean {
    // Gson fills this field from the JSON key "id". As the sole primary key it must be non-null,
    // and two beans with equal values share one row key.
    @SerializedName("id")
    @NonNull
    public String eventno;

    @NonNull
    public String getEventno() {
        return eventno;
    }

    private String gifid;

    public String getGifid() {
        return gifid;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setEventno(@NonNull String eventno ) {
        this.eventno = eventno;
    }

    public void setGifid(String gifid) {
        this.gifid = gifid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
