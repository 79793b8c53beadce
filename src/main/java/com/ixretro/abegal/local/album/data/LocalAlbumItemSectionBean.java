/*
 * Wraps an album entry, or a header label, as a section row that also carries a selection flag, a
 * timeStamp string and a device ID. Header rows copy their label into timeStamp so they can be
 * ordered next to item rows.
 */
package com.ixretro.abegal.local.album.data;

import com.chad.library.adapter.base.entity.SectionEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 我的相册带有section的item bean
 */
public class LocalAlbumItemSectionBean extends SectionEntity<LocalAlbumItemDataBean> implements Comparable<LocalAlbumItemSectionBean>{

    /**
     * 是否选中，默认不选
     */
    private @Getter
    @Setter
    boolean isChecked = false;
    private @Getter
    @Setter
    String timeStamp;
    private @Getter
    @Setter
    String deviceID;

    /**
     * Copying the header into timeStamp gives the header the same sort key as its label.
     */
    public LocalAlbumItemSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
        this.timeStamp = header;
    }

    /**
     * Item rows keep the grouping string and the device ID taken from the file name beside their
     * data.
     */
    public LocalAlbumItemSectionBean(String timeStamp, String deviceID, LocalAlbumItemDataBean data) {
        super(data);
        this.timeStamp = timeStamp;
        this.deviceID = deviceID;
    }

    public String getTimeStamp() {
        return this.timeStamp == null ? "" : this.timeStamp;
    }

    @Override
    public int compareTo(LocalAlbumItemSectionBean o) {
        // When both rows carry data they sort by time, newest first: 5000 ms comes before 3000 ms.
        if (t != null && o.t != null) {
            Long aLong = this.t.getTime();
            Long aLong1 = o.t.getTime();
            return Long.valueOf(aLong1).compareTo(aLong);
        }
        // Otherwise rows sort by timeStamp string in descending order. The raw field is read here,
        // not the null-safe getter, so both values must be non-null.
        return o.timeStamp.compareTo(this.timeStamp);
    }
}
