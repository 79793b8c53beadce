/*
 * Describes one cloud video item, with paths for the file, preview and cover, dates, ids and
 * several loosely typed values, and extends BaseObservable so data-bound views can watch it. Only
 * the checked flag is observable: it carries @Bindable, which generates BR.checked, and its setter
 * notifies listeners. The remaining fields are plain, and their getters return null when unset.
 */
package com.ixretro.database.data.cloud;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Ignore;

import com.ixretro.database.BR;

public class CloudVideoBean extends BaseObservable {

    private String md5;
    private String channel;
    private String previewPath;
    private String userToken;
    private String coverPath;
    private String path;
    private String cloudPlan;
    private long createDate;
    private String eventType;
    private long expDate;
    private String id;
    private String deviceToken;
    /**
     * streamId, size, duration, metadata and url are typed Object, so they hold whatever value is
     * assigned, of any type; callers must check the runtime type before casting.
     */
    private Object streamId;
    private Object size;
    private Object duration;
    private Object metadata;
    private Object url;
    private String eventId;
    /**
     * Both flags start false. Only checked notifies data binding when it changes; setAIPlaySelect
     * just assigns, so views bound to isAIPlaySelect do not refresh on their own.
     */
    private boolean checked = false;
    private boolean isAIPlaySelect = false;

    public String getChannel() {
        return channel;
    }

    @Bindable
    @Ignore
    public boolean getChecked() {
        return checked;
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

    public Object getDuration() {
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

    public Object getMetadata() {
        return metadata;
    }

    public String getPath() {
        return path;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public Object getSize() {
        return size;
    }

    public Object getStreamId() {
        return streamId;
    }

    public Object getUrl() {
        return url;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isAIPlaySelect() {
        return isAIPlaySelect;
    }

    public void setAIPlaySelect(boolean AIPlaySelect) {
        isAIPlaySelect = AIPlaySelect;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Ignore
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies after assigning so bound views read the new value; without this call, bound
        // views keep showing the old state until they are rebound.
        notifyPropertyChanged(BR.checked);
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

    public void setDuration(Object duration) {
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

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setStreamId(Object streamId) {
        this.streamId = streamId;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
