/*
 * Holds a status, an event type, a token, ids for the record, asset, device and device type, two
 * long date values and a nested metadata object with three more strings. Every string getter, here
 * and in the nested class, returns an empty string for null, and the longs default to 0. Unset
 * values therefore read as empty or zero, and getMetadata is the only getter that can return null.
 */
package com.ixretro.database.data.device;

public class ABConfSuccessBean {

    private String status;
    private String id;
    /**
     * Stored as a long, so an unset date reads as 0 rather than null; activeDate behaves the same
     * way.
     */
    private long createdDate;
    private String assetId;
    private String deviceId;
    /**
     * Unlike the string fields, this has no null guard, so callers must check getMetadata for null
     * before reading its strings.
     */
    private MetadataBean metadata;
    private String deviceTypeId;
    private String eventType;
    private String token;
    private long activeDate;

    public long getActiveDate() {
        return activeDate;
    }

    public String getAssetId() {
        return assetId==null?"":assetId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDeviceId() {
        return deviceId==null?"":deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId==null?"":deviceTypeId;
    }

    public String getEventType() {
        return eventType==null?"":eventType;
    }

    public String getId() {
        return id==null?"":id;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setActiveDate(long activeDate) {
        this.activeDate = activeDate;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Nested object with three strings, mine, addressid and timeZone; each getter returns an empty
     * string when its field is unset.
     */
    public static class MetadataBean {

        private String mine;
        private String addressid;
        private String timeZone;

        public String getAddressid() {
            return addressid==null?"":addressid;
        }

        public String getMine() {
            return mine==null?"":mine;
        }

        public String getTimeZone() {
            return timeZone==null?"":timeZone;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public void setMine(String mine) {
            this.mine = mine;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }

}
