/*
 * One video record, holding the user and device tokens, the event it belongs to, file paths and
 * URL, checksum, size, and creation and expiry dates. Unlike ABWebSocketBean, its getters return
 * fields exactly as stored, with no empty-string default. Any string may therefore be null, and
 * callers must check before use. The class does no conversion or validation; it only carries the
 * values it was given.
 */
package com.ixretro.database.long_video;

public class LongVideoItemBean {
    private String channel;
    private String cloudPlan;
    private String coverPath;
    /**
     * createDate and expDate are longs that read as 0 when unset. Nothing here converts them or
     * checks that the expiry comes after the creation.
     */
    private long createDate;
    private String deviceToken;
    /**
     * duration is kept as a String rather than a number, so callers must parse it themselves.
     */
    private String duration;
    private String eventId;
    private String eventType;
    private long expDate;
    private String id;
    /**
     * md5 is stored as given; nothing in this class compares it with the file contents.
     */
    private String md5;
    private String path;
    private String previewPath;
    /**
     * size is an int, so it holds values up to 2147483647 and reads as 0 when unset.
     */
    private int size;
    private String streamId;
    private String url;
    private String userId;
    private String userToken;

    public String getChannel() {
        return channel;
    }

    public String getCloudPlan() {
        return cloudPlan;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDuration() {
        return duration;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public long getExpDate() {
        return expDate;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public int getSize() {
        return size;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCloudPlan(String cloudPlan) {
        this.cloudPlan = cloudPlan;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
