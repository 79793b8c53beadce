/*
 * Holds one message record both as Gson-parsed data and as a row of the Room table cacheMessage
 * keyed by id. The nested MetadataBean is embedded, so its fields become extra columns of the same
 * row rather than a separate table. The two list fields are stored as JSON text through
 * StringTypeConverter and AIPersonDataBeanTypeConverter. Most String getters turn a null field
 * into an empty string while the setters store what they get, so a stored value can be null even
 * when its getter never shows it. The checked flag stays out of the table and lives only in
 * memory.
 */
package com.ixretro.database.data.message;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.ixretro.database.ai.AIPersonSomeInfoBean;

import java.util.List;

@Entity(tableName = "cacheMessage", primaryKeys = "id")
public class MessageItemBean {

    private String alternateId;
    private String areaId;
    private String assetId;
    private String customerId;
    private String deviceAssignmentId;
    private String deviceId;
    private String eventDate;
    private String eventType;
    /**
     * Room checks at compile time that the key field is marked non-null, but Gson can still leave
     * it null when the JSON has no id key, and such an item cannot be inserted.
     */
    @NonNull
    private String id;
    private String level;
    private String message;
    /**
     * Column names come straight from MetadataBean's field names, so none of them may match a
     * field of this class or Room reports a duplicate column.
     */
    @Embedded
    private MetadataBean metadata;
    private String receivedDate;
    private String source;
    /**
     * An int column, so a missing value reads as 0 rather than null; the same holds for
     * triggeredDate.
     */
    private int status;
    private long triggeredDate;
    private String previewPath;
    /**
     * Gson reads and writes this field under the JSON key "type".
     */
    @SerializedName("type")
    private String type;

    /**
     * Kept as a JSON array string in one column; a NULL column comes back as an immutable empty
     * list rather than null.
     */
    @TypeConverters(StringTypeConverter.class)
    private List<String> lables;

    /**
     * Kept as JSON text through AIPersonDataBeanTypeConverter, with the same empty-list result for
     * a NULL column.
     */
    @TypeConverters({ AIPersonDataBeanTypeConverter.class})
    private List<AIPersonSomeInfoBean> someInfoBeanList;



    /**
     * Flattened by Room into columns of the outer cacheMessage row; Gson fills it from the nested
     * metadata object of the message JSON.
     */
    public static class MetadataBean {

        private String deviceName;
        private String deviceTypeToken;
        private String endtime;
        private String hardware_version;
        private String image_1;
        private String mode;
        private String msg_id;
        private String nickName;
        private String rf;
        private String shareStatus;
        private String shareToken;
        private String software_version;
        private String starttime;
        private String trid;
        private String userImageUrl;
        private String username;
        private String utct;
        private String recfile;
        private String streamId;
        /**
         * Stays 0 when the JSON or the row has no value for it.
         */
        private int video_length;

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public String getDeviceTypeToken() {
            return deviceTypeToken == null ? "" : deviceTypeToken;
        }

        public String getEndtime() {
            return endtime == null ? "" : endtime;
        }

        public String getHardware_version() {
            return hardware_version == null ? "" : hardware_version;
        }

        public String getImage_1() {
            return image_1 == null ? "" : image_1;
        }

        public String getMode() {
            return mode == null ? "" : mode;
        }

        public String getMsg_id() {
            return msg_id == null ? "" : msg_id;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        /**
         * Returns the stored value unchanged, so unlike most getters here it can return null;
         * getRf and getStreamId behave the same way.
         */
        public String getRecfile() {
            return recfile;
        }

        public String getRf() {
            return rf;
        }

        public String getShareStatus() {
            return shareStatus == null ? "" : shareStatus;
        }

        public String getShareToken() {
            return shareToken == null ? "" : shareToken;
        }

        public String getSoftware_version() {
            return software_version == null ? "" : software_version;
        }

        public String getStarttime() {
            return starttime == null ? "" : starttime;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getTrid() {
            return trid == null ? "" : trid;
        }

        public String getUserImageUrl() {
            return userImageUrl == null ? "" : userImageUrl;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getUtct() {
            return utct == null ? "" : utct;
        }

        public int getVideo_length() {
            return video_length;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceTypeToken(String deviceTypeToken) {
            this.deviceTypeToken = deviceTypeToken;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setHardware_version(String hardware_version) {
            this.hardware_version = hardware_version;
        }

        /**
         * Among MetadataBean's setters only this one turns null into "", so image_1 is never null
         * after a call to it; getImage_1 returns "" for a null field either way.
         */
        public void setImage_1(String image_1) {
            this.image_1 = image_1 == null ? "" : image_1;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRecfile(String recfile) {
            this.recfile = recfile;
        }

        public void setRf(String rf) {
            this.rf = rf;
        }

        public void setShareStatus(String shareStatus) {
            this.shareStatus = shareStatus;
        }

        public void setShareToken(String shareToken) {
            this.shareToken = shareToken;
        }

        public void setSoftware_version(String software_version) {
            this.software_version = software_version;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setTrid(String trid) {
            this.trid = trid;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUtct(String utct) {
            this.utct = utct;
        }

        public void setVideo_length(int video_length) {
            this.video_length = video_length;
        }
    }

    /**
     * Returns null when unset, with no empty-string fallback, unlike most getters of this class.
     */
    public String getAlternateId() {
        return alternateId;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAssetId() {
        return assetId == null ? "" : assetId;
    }

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public String getDeviceAssignmentId() {
        return deviceAssignmentId == null ? "" : deviceAssignmentId;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getEventDate() {
        return eventDate == null ? "" : eventDate;
    }

    public String getEventType() {
        return eventType == null ? "" : eventType;
    }

    /**
     * Gives "" for a missing id, but the field itself must still hold a real value before the item
     * is inserted, since it is the primary key.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns the embedded object as is, so it is null until setMetadata, Gson or Room fills it.
     */
    public MessageItemBean.MetadataBean getMetadata() {
        return metadata;
    }

    public String getReceivedDate() {
        return receivedDate == null ? "" : receivedDate;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public int getStatus() {
        return status;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceAssignmentId(String deviceAssignmentId) {
        this.deviceAssignmentId = deviceAssignmentId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetadata(MessageItemBean.MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Room neither stores nor reads this flag, so every item loaded from the table starts
     * unchecked. Gson still handles it like any other non-transient field.
     */
    @Ignore
    private boolean checked = false;

    @Ignore
    public boolean getChecked() {
        return checked;
    }

    @Ignore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getTriggeredDate() {
        return triggeredDate;
    }

    public void setTriggeredDate(long triggeredDate) {
        this.triggeredDate = triggeredDate;
    }

    /**
     * Returns the list itself, so changing it changes this item. It is null when never set, or an
     * immutable empty list after reading a NULL column.
     */
    public List<String> getLables() {
        return lables;
    }

    public void setLables(List<String> lables) {
        this.lables = lables;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null when unset, with no empty-string fallback.
     */
    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    /**
     * Returns the list itself: null when never set, or an immutable empty list when read from a
     * NULL column.
     */
    public List<AIPersonSomeInfoBean> getSomeInfoBeanList() {
        return someInfoBeanList;
    }

    public void setSomeInfoBeanList(List<AIPersonSomeInfoBean> someInfoBeanList) {
        this.someInfoBeanList = someInfoBeanList;
    }
}
