/*
 * Holds one device record that serves both as a Gson-mapped network model and as a row of the Room
 * table "device", keyed by id. The three @Embedded members and the DeviceMetadata, DeviceTypeBean
 * and MetadataBeanXX embedded inside DeviceInfoBean are all flattened into columns of that single
 * row. By Room's default, each stored field name becomes a column name, so the names must stay
 * distinct across every nested class. @SerializedName lets several renamed fields still read JSON
 * keys such as "id", "token" or "createdDate". Members marked @Ignore stay out of the table, and
 * many getters turn null into "" so callers can skip null checks.
 */
package com.ixretro.database.data.main;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 *     设备
 * </p>
 */
@Entity(tableName = "device", primaryKeys = {"id"})
public class DeviceBean implements Serializable {

    // This is the table's only primary key column, so it must be set before an insert; Room
    // rejects a null key.
    @NonNull
    private String id;
    private String token;
    // Reads the JSON key "createdDate". Its Java name, which is also its column name, keeps it
    // apart from the created-date columns of DeviceInfoBean, DeviceTypeBean and AssetBean in the
    // same row.
    @SerializedName(value = "createdDate")
    private String deviceCreatedDate;
    private String deviceId;
    private String assetId;
    private String status;
    private String activeDate;
    private String releasedDate;

    // Filled from the JSON object under "device" and flattened into this row together with its own
    // embedded DeviceMetadata and DeviceTypeBean. When every one of its columns reads back as
    // null, Room leaves this reference null, so callers of getDevice must check for that.
    @Embedded
    @SerializedName(value = "device")
    private DeviceInfoBean device;

    // Flattened with no prefix, so its fields such as name, role and mobile become columns of this
    // table under exactly those names; renaming one of them changes the schema.
    @Embedded
    private AssetBean asset;

    // These are top-level columns that sit apart from AssetBean's name and asseImageUrl; nothing
    // in this class copies values between the two pairs.
    private String assetName;
    private String assetImageUrl;

    // Flattened MetadataBean; its address, mine, deviceName, default_timezone and addressid fields
    // become columns of this row.
    @Embedded
    private MetadataBean metadata;

    // Not stored by Room and 0 unless set through setType or the two-argument constructor. Gson
    // does not read Room's @Ignore, so it still maps this field to and from JSON.
    @Ignore
    private int type = 0;

    // Likewise kept only in memory, so a bean that Room loads from the table always starts with
    // false here.
    @Ignore
    private boolean isChecked = false;

    // Room builds each row through this constructor and fills the private fields through the
    // setters, because the other constructor is marked @Ignore.
    public DeviceBean() {
    }

    public String getActiveDate() {
        return activeDate;
    }

    public AssetBean getAsset() {
        return asset;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetImageUrl() {
        return assetImageUrl;
    }

    public String getAssetName() {
        return assetName;
    }

    public DeviceInfoBean getDevice() {
        return device;
    }

    // The only getter of this class that maps null to "". All the others return the stored value
    // as it is, null included.
    public String getDeviceCreatedDate() {
        return deviceCreatedDate == null ? "" : deviceCreatedDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getId() {
        return id;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    // The @Ignore on this accessor pair matches the ignored field, so Room does not treat type as
    // a column.
    @Ignore
    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetImageUrl(String assetImageUrl) {
        this.assetImageUrl = assetImageUrl;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDevice(DeviceInfoBean device) {
        this.device = device;
    }

    public void setDeviceCreatedDate(String deviceCreatedDate) {
        this.deviceCreatedDate = deviceCreatedDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Ignore
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists only the stored fields; type and isChecked are left out.
        return "DeviceBean{" +
                "metadata=" + metadata +
                ", id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", deviceCreatedDate='" + deviceCreatedDate + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", status='" + status + '\'' +
                ", activeDate='" + activeDate + '\'' +
                ", releasedDate='" + releasedDate + '\'' +
                ", device=" + device +
                ", asset=" + asset +
                ", assetName='" + assetName + '\'' +
                ", assetImageUrl='" + assetImageUrl + '\'' +
                '}';
    }

    // Room skips this constructor. It sets only type and isChecked, leaving id and every other
    // field null.
    @Ignore
    public DeviceBean(int type, boolean isChecked) {
        this.type = type;
        this.isChecked = isChecked;
    }

    // Device details from the JSON "device" object, stored as columns of the enclosing DeviceBean
    // row. Its id, token, createdDate and updatedDate keys land in renamed fields, so their
    // columns do not collide with the outer ones.
    public static class DeviceInfoBean implements Serializable {

        @SerializedName(value = "id")
        private String deviceInfoId;
        @SerializedName(value = "token")
        private String deveiceInfotoken;
        @SerializedName(value = "createdDate")
        private String deviveInfoCreatedDate;

        /**
         * Flattened into the same row, so w, h, cs_did and the other DeviceMetadata fields become
         * columns under their own names.
         */
        @Embedded
        @SerializedName(value = "metadata")
        private DeviceMetadata deviceMetadata;

        @SerializedName(value = "updatedDate")
        private String deviceupdatedDate;
        private String deviceTypeId;
        private String deviceAssignmentId;

        @Embedded
        private DeviceTypeBean deviceType;

        private String comments;

        /**
         * Not stored. It holds only the list Gson builds from JSON, and its element type is not
         * fixed here.
         */
        @Ignore
        private List<?> deviceElementMappings;

        public String getComments() {
            return comments;
        }

        /**
         * Null becomes "" only for the id, token and date getters. comments, deviceTypeId and
         * deviceAssignmentId come back as stored.
         */
        public String getDeveiceInfotoken() {
            return deveiceInfotoken == null ? "" : deveiceInfotoken;
        }

        public String getDeviceAssignmentId() {
            return deviceAssignmentId;
        }

        public List<?> getDeviceElementMappings() {
            return deviceElementMappings;
        }

        public String getDeviceInfoId() {
            return deviceInfoId == null ? "" : deviceInfoId;
        }

        public DeviceMetadata getDeviceMetadata() {
            return deviceMetadata;
        }

        public DeviceTypeBean getDeviceType() {
            return deviceType;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        /**
         * Both this getter and getUpdatedDate read deviceupdatedDate. This one maps null to "",
         * while getUpdatedDate returns null as is.
         */
        public String getDeviceupdatedDate() {
            return deviceupdatedDate == null ? "" : deviceupdatedDate;
        }

        public String getDeviveInfoCreatedDate() {
            return deviveInfoCreatedDate == null ? "" : deviveInfoCreatedDate;
        }

        public String getUpdatedDate() {
            return deviceupdatedDate;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setDeveiceInfotoken(String deveiceInfotoken) {
            this.deveiceInfotoken = deveiceInfotoken;
        }

        public void setDeviceAssignmentId(String deviceAssignmentId) {
            this.deviceAssignmentId = deviceAssignmentId;
        }

        public void setDeviceElementMappings(List<?> deviceElementMappings) {
            this.deviceElementMappings = deviceElementMappings;
        }

        public void setDeviceInfoId(String deviceInfoId) {
            this.deviceInfoId = deviceInfoId;
        }

        public void setDeviceMetadata(DeviceMetadata deviceMetadata) {
            this.deviceMetadata = deviceMetadata;
        }

        public void setDeviceType(DeviceTypeBean deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceupdatedDate(String deviceupdatedDate) {
            this.deviceupdatedDate = deviceupdatedDate;
        }

        public void setDeviveInfoCreatedDate(String deviveInfoCreatedDate) {
            this.deviveInfoCreatedDate = deviveInfoCreatedDate;
        }

        /**
         * Writes the same field as setDeviceupdatedDate, so whichever setter runs last wins.
         */
        public void setUpdatedDate(String updatedDate) {
            this.deviceupdatedDate = updatedDate;
        }

        @Override
        public String toString() {
            return "DeviceInfoBean{" +
                    "deviceMetadata=" + deviceMetadata +
                    ", deviceInfoId='" + deviceInfoId + '\'' +
                    ", deveiceInfotoken='" + deveiceInfotoken + '\'' +
                    ", deviveInfoCreatedDate='" + deviveInfoCreatedDate + '\'' +
                    ", deviceupdatedDate='" + deviceupdatedDate + '\'' +
                    ", deviceTypeId='" + deviceTypeId + '\'' +
                    ", deviceAssignmentId='" + deviceAssignmentId + '\'' +
                    ", comments='" + comments + '\'' +
                    ", deviceType=" + deviceType +
                    ", deviceElementMappings=" + deviceElementMappings +
                    '}';
        }

        /**
         * Every getter here maps null to "". The setters for cs_key, cs_pk and cs_is_app also
         * store "" in place of null, so rows that Room loads through them never hold null there.
         * Gson sets fields directly and bypasses those setters, so null can still arrive from
         * JSON, and the getters cover that case.
         */
        public static class DeviceMetadata implements Serializable {

            private String w;
            private String h;
            private String cs_did;
            private String cs_key;
            private String cs_pk;
            @Ignore
            private String initStr;
            private String cs_is_app;
            private String dev_conf_invalid;

            public String getDev_info() {
                return dev_info == null ? "" : dev_info;
            }

            private String dev_info;
            private String dev_conf;



            public String getDev_conf() {
                return dev_conf == null ? "" : dev_conf;
            }

            public String getDev_conf_invalid() {
                return dev_conf_invalid == null ? "" : dev_conf_invalid;
            }

            public String getW() {
                return w == null ? "" : w;
            }

            public String getH() {
                return h == null ? "" : h;
            }

            public String getCs_did() {
                return cs_did == null ? "" : cs_did;
            }

            public String getCs_key() {
                return cs_key == null ? "" : cs_key;
            }

            public String getCs_pk() {
                return cs_pk == null ? "" : cs_pk;
            }

            public String getCs_is_app() {
                return cs_is_app == null ? "" : cs_is_app;
            }

            public void setDev_conf(String dev_conf) {
                this.dev_conf = dev_conf;
            }

            public void setDev_conf_invalid(String dev_conf_invalid) {
                this.dev_conf_invalid = dev_conf_invalid;
            }

            public void setDev_info(String dev_info) {
                this.dev_info = dev_info;
            }

            public void setCs_key(String cs_key) {
                this.cs_key = cs_key == null ? "" : cs_key;
            }

            public void setCs_pk(String cs_pk) {
                this.cs_pk = cs_pk == null ? "" : cs_pk;
            }

            public void setCs_is_app(String cs_is_app) {
                this.cs_is_app = cs_is_app == null ? "" : cs_is_app;
            }

            public void setW(String w) {
                this.w = w;
            }

            public void setH(String h) {
                this.h = h;
            }

            public void setCs_did(String cs_did) {
                this.cs_did = cs_did;
            }

            /**
             * 由 cs_is_app 与 cs_pk 拼接，任一为空时返回空串
             */
            @Ignore
            public String getInitStr() {
                // The check goes through the getters, so a null field counts as empty just like
                // "". For example, cs_is_app "1" with cs_pk "abc" gives "1:abc", and cs_pk null
                // gives "".
                if (!TextUtils.isEmpty(getCs_pk()) && !TextUtils.isEmpty(getCs_is_app())) {
                    return  cs_is_app + ":" + cs_pk;
                } else {
                    return "";
                }
            }

            @Override
            public String toString() {
                // Leaves out cs_key, cs_pk and cs_is_app, so printing this object does not show
                // them.
                return "DeviceMetadata{" +
                        "w='" + w + '\'' +
                        ", h='" + h + '\'' +
                        ", cs_did='" + cs_did + '\'' +
                        ", dev_conf_invalid='" + dev_conf_invalid + '\'' +
                        ", dev_info='" + dev_info + '\'' +
                        ", dev_conf='" + dev_conf + '\'' +
                        '}';
            }
        }

        /**
         * Filled from the JSON "deviceType" object and flattened into the DeviceBean row. The keys
         * "id", "token" and "name" map to renamed fields, while createdDate, updatedDate and the
         * MetadataBeanXX fields keep their plain names as columns.
         */
        public static class DeviceTypeBean implements Serializable {

            @SerializedName(value = "id")
            private String deviceTypeInfoId;
            @SerializedName(value = "token")
            private String deviceTypeToken;
            @SerializedName(value = "name")
            private String deviceTypeName;
            private String icon;
            private String imageUrl;
            private String backgroundColor;
            private String foregroundColor;
            private String borderColor;
            @Embedded
            private MetadataBeanXX metadata;
            private String containerPolicy;
            private String createdDate;
            private String updatedDate;
            private String description;

            /**
             * Not stored; it is only filled when Gson reads JSON.
             */
            @Ignore
            private DeviceElementSchemaBean deviceElementSchema;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public String getContainerPolicy() {
                return containerPolicy;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getDescription() {
                return description;
            }

            public DeviceElementSchemaBean getDeviceElementSchema() {
                return deviceElementSchema;
            }

            public String getDeviceTypeInfoId() {
                return deviceTypeInfoId == null ? "" : deviceTypeInfoId;
            }

            public String getDeviceTypeName() {
                return deviceTypeName == null ? "" : deviceTypeName;
            }

            public String getDeviceTypeToken() {
                return deviceTypeToken == null ? "" : deviceTypeToken;
            }

            public String getForegroundColor() {
                return foregroundColor;
            }

            public String getIcon() {
                return icon;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public MetadataBeanXX getMetadata() {
                return metadata;
            }

            public String getUpdatedDate() {
                return updatedDate;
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

            public void setDeviceTypeInfoId(String deviceTypeInfoId) {
                this.deviceTypeInfoId = deviceTypeInfoId;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setDeviceTypeToken(String deviceTypeToken) {
                this.deviceTypeToken = deviceTypeToken;
            }

            public void setForegroundColor(String foregroundColor) {
                this.foregroundColor = foregroundColor;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMetadata(MetadataBeanXX metadata) {
                this.metadata = metadata;
            }

            public void setUpdatedDate(String updatedDate) {
                this.updatedDate = updatedDate;
            }

            /**
             * A non-static inner class, so Java code can create an instance only through an
             * enclosing DeviceTypeBean. Its two lists keep whatever element type Gson produces.
             */
            public class DeviceElementSchemaBean implements Serializable {

                private List<?> deviceSlots;
                private List<?> deviceUnits;

                public List<?> getDeviceSlots() {
                    return deviceSlots;
                }

                public List<?> getDeviceUnits() {
                    return deviceUnits;
                }

                public void setDeviceSlots(List<?> deviceSlots) {
                    this.deviceSlots = deviceSlots;
                }

                public void setDeviceUnits(List<?> deviceUnits) {
                    this.deviceUnits = deviceUnits;
                }
            }

            /**
             * Four strings flattened through DeviceTypeBean into the DeviceBean row as the columns
             * dynamic_conf, all_cfg, quick_setting and default_cfg. Each getter maps null to "".
             */
            public static class MetadataBeanXX implements Serializable {

                private String dynamic_conf;
                private String all_cfg;
                private String quick_setting;
                private String default_cfg;

                public String getDefault_cfg() {
                    return default_cfg == null ? "" : default_cfg;
                }

                public String getAll_cfg() {
                    return all_cfg == null ? "" : all_cfg;
                }

                public String getDynamic_conf() {
                    return dynamic_conf == null ? "" : dynamic_conf;
                }

                public String getQuick_setting() {
                    return quick_setting == null ? "" : quick_setting;
                }

                public void setDefault_cfg(String default_cfg) {
                    this.default_cfg = default_cfg;
                }

                public void setAll_cfg(String all_cfg) {
                    this.all_cfg = all_cfg;
                }

                public void setDynamic_conf(String dynamic_conf) {
                    this.dynamic_conf = dynamic_conf;
                }

                public void setQuick_setting(String quick_setting) {
                    this.quick_setting = quick_setting;
                }

            }
        }
    }

    // Filled from the JSON "asset" object and flattened into the DeviceBean row. Its id,
    // createdDate, imageUrl and token fields are renamed in Java, so their columns do not clash
    // with DeviceBean's own id, token and date columns.
    public static class AssetBean implements Serializable {

        @SerializedName(value = "id")
        private String asseInfoId;
        private String assetTypeId;
        private String role;
        private String name;
        private String mobile;
        @SerializedName(value = "createdDate")
        private String asseCreatedDate;
        /**
         * Not stored. MetadataBeanXXX declares no fields, so Gson puts nothing into it.
         */
        @Ignore
        private MetadataBeanXXX metadata;
        @SerializedName(value = "imageUrl")
        private String asseImageUrl;
        @SerializedName(value = "token")
        private String devicetoken;

        /**
         * Null becomes "" only for the renamed fields; assetTypeId, mobile, name and role come
         * back as stored.
         */
        public String getAsseCreatedDate() {
            return asseCreatedDate == null ? "" : asseCreatedDate;
        }

        public String getAsseImageUrl() {
            return asseImageUrl == null ? "" : asseImageUrl;
        }

        public String getAsseInfoId() {
            return asseInfoId == null ? "" : asseInfoId;
        }

        public String getAssetTypeId() {
            return assetTypeId;
        }

        public String getDevicetoken() {
            return devicetoken == null ? "" : devicetoken;
        }

        public MetadataBeanXXX getMetadata() {
            return metadata;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public void setAsseCreatedDate(String asseCreatedDate) {
            this.asseCreatedDate = asseCreatedDate;
        }

        public void setAsseImageUrl(String asseImageUrl) {
            this.asseImageUrl = asseImageUrl;
        }

        public void setAsseInfoId(String asseInfoId) {
            this.asseInfoId = asseInfoId;
        }

        public void setAssetTypeId(String assetTypeId) {
            this.assetTypeId = assetTypeId;
        }

        public void setDevicetoken(String devicetoken) {
            this.devicetoken = devicetoken;
        }

        public void setMetadata(MetadataBeanXXX metadata) {
            this.metadata = metadata;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public class MetadataBeanXXX implements Serializable {
        }
    }

    // Stored as columns of the DeviceBean row. The JSON key "name" lands in deviceName, so it does
    // not clash with AssetBean's name column.
    public static class MetadataBean implements Serializable {

        private String address;
        private String mine;

        @SerializedName(value = "name")
        private String deviceName;
        private String default_timezone;
        private String addressid;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getAddressid() {
            return addressid == null ? "" : addressid;
        }

        public String getDefault_timezone() {
            return default_timezone == null ? "" : default_timezone;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        /**
         * Unlike the other getters, a missing value reads as "no" rather than "", so to a caller a
         * null mine looks the same as an explicit "no".
         */
        public String getMine() {
            return mine == null ? "no" : mine;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public void setDefault_timezone(String default_timezone) {
            this.default_timezone = default_timezone;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setMine(String mine) {
            this.mine = mine;
        }

        @Override
        public String toString() {
            return "MetadataBean{" +
                    "address='" + address + '\'' +
                    ", mine='" + mine + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", default_timezone='" + default_timezone + '\'' +
                    ", addressid='" + addressid + '\'' +
                    '}';
        }
    }
}
