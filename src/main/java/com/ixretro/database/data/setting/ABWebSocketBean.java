/*
 * A Room entity stored in the websocket table that holds one event record, with its metadata
 * flattened into the same row through the nested MetadataBean. String getters replace null with a
 * default: "" for most fields, and "0" or "-1" for several metadata fields. Setters store whatever
 * they receive, and toString shows the raw values. Three fields are marked @Ignore and live only
 * in memory, so a row read back from the table has them at their Java defaults. Because deviceId
 * alone is the primary key, the table holds at most one row per device.
 */
package com.ixretro.database.data.setting;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * With deviceId as the only key, saving a second event for a device that already has a row
 * conflicts with that row. Whether the old row is replaced or the insert fails depends on the
 * conflict strategy of the inserting call.
 */
@Entity(tableName = "websocket", primaryKeys = {"deviceId"})
public class ABWebSocketBean {
    // @Embedded turns every field of MetadataBean into a column of this table under its own field
    // name, so those names must not clash with the outer columns.
    @Embedded
    private MetadataBean metadata;
    private String level;
    private String eventType;
    private String source;
    private String message;
    private String type;
    // Room requires primary key columns to be non-null, so deviceId must be set to a non-null
    // value before the object is inserted. The empty-string default of getDeviceId only hides a
    // null on an object whose deviceId was never set.
    @NonNull
    private String deviceId;
    private String areaId;
    private String assetId;
    private String customerId;
    private String id;
    private String deviceAssignmentId;
    // Both dates are primitives, so an unset value reads as 0 rather than null.
    private long receivedDate;
    private long eventDate;
    // status, originatingEventId and response are not columns: after a load they are 0, null and
    // null, and the getters report the two strings as empty. Keeping status ignored also avoids a
    // second column named status beside the one that comes from MetadataBean.
    @Ignore
    private int status;
    @Ignore
    private String originatingEventId;
    @Ignore
    private String response;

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

    public long getEventDate() {
        return eventDate;
    }

    public String getEventType() {
        return eventType == null ? "" : eventType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    // Unlike the string getters this has no default, so callers must handle null when no metadata
    // was set or loaded.
    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getOriginatingEventId() {
        return originatingEventId == null ? "" : originatingEventId;
    }

    public long getReceivedDate() {
        return receivedDate;
    }

    public String getResponse() {
        return response == null ? "" : response;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type == null ? "" : type;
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

    public void setEventDate(long eventDate) {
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

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setOriginatingEventId(String originatingEventId) {
        this.originatingEventId = originatingEventId;
    }

    public void setReceivedDate(long receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Reads the fields directly rather than through the getters, so unset strings appear as null
    // here, while the getters would return empty strings.
    @Override
    public String toString() {
        return "ABWebSocketBean{" +
                "metadata=" + metadata +
                ", level='" + level + '\'' +
                ", eventType='" + eventType + '\'' +
                ", source='" + source + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", id='" + id + '\'' +
                ", deviceAssignmentId='" + deviceAssignmentId + '\'' +
                ", receivedDate=" + receivedDate +
                ", eventDate=" + eventDate +
                ", status=" + status +
                ", originatingEventId='" + originatingEventId + '\'' +
                ", response='" + response + '\'' +
                '}';
    }

    // Not an entity itself; it is stored only as part of the websocket row through @Embedded. Room
    // rebuilds it on load through its implicit no-argument constructor and its setters.
    public static class MetadataBean {
        private String wakeup_reason;
        private String usb_state;
        private String wifi_rssi;
        private String viewer_num;
        private String bat_percentage;
        private String tf_total_size;
        private String tf_use_size;
        /**
         * The explicit column name equals the field name, so the column is tf_state either way;
         * changing it here renames the stored column.
         */
        @ColumnInfo(name = "tf_state")
        private String tf_state;
        private String progress;
        private String code;
        private String reason;
        private String ota;
        private String mode;
        private String lowpower_alert;

        private String deviceTypeToken;
        private String software_version;
        private String hardware_version;
        /**
         * This String status is a real column of the websocket table, separate from the outer int
         * status, which is ignored.
         */
        private String status;

        public String getBat_percentage() {
            return bat_percentage == null ? "" : bat_percentage;
        }

        /**
         * code, progress, tf_state, usb_state, viewer_num, wakeup_reason and wifi_rssi default to
         * "0" when null. A caller parsing them as numbers therefore gets 0 instead of failing on
         * null.
         */
        public String getCode() {
            return code == null ? "0" : code;
        }

        public String getDeviceTypeToken() {
            return deviceTypeToken == null ? "" : deviceTypeToken;
        }

        public String getHardware_version() {
            return hardware_version == null ? "" : hardware_version;
        }

        public String getLowpower_alert() {
            return lowpower_alert == null ? "" : lowpower_alert;
        }

        public String getMode() {
            return mode == null ? "" : mode;
        }

        public String getOta() {
            return ota == null ? "" : ota;
        }

        public String getProgress() {
            return progress == null ? "0" : progress;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public String getSoftware_version() {
            return software_version == null ? "" : software_version;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getTf_state() {
            return tf_state == null ? "0" : tf_state;
        }

        /**
         * The two tf size fields default to "-1" rather than "0", so an absent size reads
         * differently from a reported size of "0".
         */
        public String getTf_total_size() {
            return tf_total_size == null ? "-1" : tf_total_size;
        }

        public String getTf_use_size() {
            return tf_use_size == null ? "-1" : tf_use_size;
        }

        public String getUsb_state() {
            return usb_state == null ? "0" : usb_state;
        }

        public String getViewer_num() {
            return viewer_num == null ? "0" : viewer_num;
        }

        public String getWakeup_reason() {
            return wakeup_reason == null ? "0" : wakeup_reason;
        }

        public String getWifi_rssi() {
            return wifi_rssi == null ? "0" : wifi_rssi;
        }

        public void setBat_percentage(String bat_percentage) {
            this.bat_percentage = bat_percentage;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeviceTypeToken(String deviceTypeToken) {
            this.deviceTypeToken = deviceTypeToken;
        }

        public void setHardware_version(String hardware_version) {
            this.hardware_version = hardware_version;
        }

        public void setLowpower_alert(String lowpower_alert) {
            this.lowpower_alert = lowpower_alert;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setOta(String ota) {
            this.ota = ota;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSoftware_version(String software_version) {
            this.software_version = software_version;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTf_state(String tf_state) {
            this.tf_state = tf_state;
        }

        public void setTf_total_size(String tf_total_size) {
            this.tf_total_size = tf_total_size;
        }

        public void setTf_use_size(String tf_use_size) {
            this.tf_use_size = tf_use_size;
        }

        public void setUsb_state(String usb_state) {
            this.usb_state = usb_state;
        }

        public void setViewer_num(String viewer_num) {
            this.viewer_num = viewer_num;
        }

        public void setWakeup_reason(String wakeup_reason) {
            this.wakeup_reason = wakeup_reason;
        }

        public void setWifi_rssi(String wifi_rssi) {
            this.wifi_rssi = wifi_rssi;
        }

        @Override
        public String toString() {
            return "MetadataBean{" +
                    "wakeup_reason='" + wakeup_reason + '\'' +
                    ", usb_state='" + usb_state + '\'' +
                    ", wifi_rssi='" + wifi_rssi + '\'' +
                    ", viewer_num='" + viewer_num + '\'' +
                    ", bat_percentage='" + bat_percentage + '\'' +
                    ", tf_total_size='" + tf_total_size + '\'' +
                    ", tf_use_size='" + tf_use_size + '\'' +
                    ", tf_state='" + tf_state + '\'' +
                    ", progress='" + progress + '\'' +
                    ", code='" + code + '\'' +
                    ", reason='" + reason + '\'' +
                    ", ota='" + ota + '\'' +
                    ", mode='" + mode + '\'' +
                    ", lowpower_alert='" + lowpower_alert + '\'' +
                    ", deviceTypeToken='" + deviceTypeToken + '\'' +
                    ", software_version='" + software_version + '\'' +
                    ", hardware_version='" + hardware_version + '\'' +
                    '}';
        }
    }
}
