/*
 * Room entity for the setting table, keyed by id, whose id also carries a Gson name. The
 * MetadataBean fields are stored as extra columns of the same row through @Embedded, while
 * DeviceElementSchemaBean is marked @Ignore and exists only in memory. String getters turn null
 * into an empty string, and because Room reads private fields through their getters, unset strings
 * end up stored as empty strings rather than null.
 */
package com.ixretro.database.data.setting;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "setting", primaryKeys = "id")
public class ABSettingBean {

    /**
     * Pins the JSON key to "id", so renaming the field keeps the key the same.
     */
    @SerializedName("id")
    @NonNull
    private String id;
    private String createdDate;
    private String updatedDate;
    private String token;
    private String name;
    private String description;
    private String imageUrl;
    private String backgroundColor;
    private String foregroundColor;
    private String borderColor;
    private String icon;
    private String containerPolicy;

    /**
     * Room flattens this into default_cfg, all_cfg, dynamic_conf and quick_setting columns on the
     * setting table with no prefix, so those names must not clash with the outer fields, and
     * renaming them changes the schema.
     */
    @Embedded
    private MetadataBean metadata;

    /**
     * Not persisted, so a bean loaded from the database has this field null until it is set again.
     */
    @Ignore
    private DeviceElementSchemaBean deviceElementSchema;

    public String getBackgroundColor() {
        return backgroundColor == null ? "" : backgroundColor;
    }

    public String getBorderColor() {
        return borderColor == null ? "" : borderColor;
    }

    public String getContainerPolicy() {
        return containerPolicy == null ? "" : containerPolicy;
    }

    public String getCreatedDate() {
        return createdDate == null ? "" : createdDate;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public DeviceElementSchemaBean getDeviceElementSchema() {
        return deviceElementSchema;
    }

    public String getForegroundColor() {
        return foregroundColor == null ? "" : foregroundColor;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    @NonNull
    public String getId() {
        return id == null ? "" : id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * May be null, including after a load in which all four metadata columns were null, since Room
     * then leaves the embedded object unset.
     */
    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUpdatedDate() {
        return updatedDate == null ? "" : updatedDate;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setContainerPolicy(String containerPolicy) {
        this.containerPolicy = containerPolicy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceElementSchema(DeviceElementSchemaBean deviceElementSchema) {
        this.deviceElementSchema = deviceElementSchema;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Holds its four configuration values as raw strings; this class does no parsing of them.
     */
    public static class MetadataBean {

        private String default_cfg;
        private String all_cfg;
        private String dynamic_conf;
        private String quick_setting;

        public String getAll_cfg() {
            return all_cfg == null ? "" : all_cfg;
        }

        public String getDefault_cfg() {
            return default_cfg == null ? "" : default_cfg;
        }

        public String getDynamic_conf() {
            return dynamic_conf == null ? "" : dynamic_conf;
        }

        public String getQuick_setting() {
            return quick_setting == null ? "" : quick_setting;
        }

        public void setAll_cfg(String all_cfg) {
            this.all_cfg = all_cfg;
        }

        public void setDefault_cfg(String default_cfg) {
            this.default_cfg = default_cfg;
        }

        public void setDynamic_conf(String dynamic_conf) {
            this.dynamic_conf = dynamic_conf;
        }

        public void setQuick_setting(String quick_setting) {
            this.quick_setting = quick_setting;
        }
    }

    /**
     * Both lists hold untyped Object elements and stay null until set; Room never sees them
     * because the field holding this bean is ignored.
     */
    public static class DeviceElementSchemaBean {

        private List<Object> deviceUnits;
        private List<Object> deviceSlots;

        public List<Object> getDeviceSlots() {
            return deviceSlots;
        }

        public List<Object> getDeviceUnits() {
            return deviceUnits;
        }

        public void setDeviceSlots(List<Object> deviceSlots) {
            this.deviceSlots = deviceSlots;
        }

        public void setDeviceUnits(List<Object> deviceUnits) {
            this.deviceUnits = deviceUnits;
        }
    }
}
