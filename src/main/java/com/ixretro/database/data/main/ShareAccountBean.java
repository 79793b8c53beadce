/*
 * Describes one shared-account record: identifiers, dates, status and names as strings, plus
 * nested metadata, device and asset objects and a local checked flag. Gson fills the fields from
 * JSON, and the Parcelable methods let a record travel between Android components. The parcel is
 * positional, so the constructor taking a Parcel must read exactly what writeToParcel writes, in
 * the same order, and each nested Parcelable keeps the same rule for its own fields. Most String
 * getters turn null into an empty string, while the nested-object getters and five AssetBean
 * getters return the stored value as it is.
 */
package com.ixretro.database.data.main;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ShareAccountBean implements Parcelable {

    /**
     * 共享账号相关属性
     */
    @SerializedName("id")
    @NonNull
    private String id;// 令牌id
    private String token;// 令牌
    private String createdDate;// 创建日期
    private String deviceId;// 设备id
    private String assetId;// 用户id
    private String status;// 接受邀请状态
    private String activeDate;// 绑定时间
    private String assetName;// 设备名称
    private String assetNickname;// 设备昵称
    private String assetImageUrl;// 设备图片
    private MetadataBean metadata;
    /**
     * DeviceBean is not Parcelable, so the parcel code flattens it into a presence byte and its
     * one string.
     */
    private DeviceBean device;
    /**
     * It is written to the parcel too, so a selection survives being passed between components.
     */
    private boolean isChecked; // 标记当前项是否选中
    private AssetBean asset; // 用户信息

    public String getActiveDate() {
        return activeDate == null ? "" : activeDate;
    }

    public AssetBean getAsset() {
        return asset;
    }

    public String getAssetId() {
        return assetId == null ? "" : assetId;
    }

    public String getAssetImageUrl() {
        return assetImageUrl == null ? "" : assetImageUrl;
    }

    public String getAssetName() {
        return assetName == null ? "" : assetName;
    }

    public String getAssetNickname() {
        return assetNickname == null ? "" : assetNickname;
    }

    public String getCreatedDate() {
        return createdDate == null ? "" : createdDate;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getToken() {
        return token == null ? "" : token;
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

    public void setAssetNickname(String assetNickname) {
        this.assetNickname = assetNickname;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Its parcel order is address, mine, name, mark, which differs from the declaration order but
     * is the same in the constructor and in writeToParcel.
     */
    public static class MetadataBean implements Parcelable {

        private String name;// 设备名字
        private String mark;// 设备备注
        private String mine;// 是否为我的
        private String address;// 定位地址

        /**
         * Swapping any two reads here without swapping the matching writes would put each string
         * in the wrong field.
         */
        protected MetadataBean(Parcel in) {
            address = in.readString();
            mine = in.readString();
            name=in.readString();
            mark=in.readString();
        }

        /**
         * Android looks this static field up by name to rebuild instances; newArray only allocates
         * an array of nulls for the framework to fill.
         */
        public static final Creator<MetadataBean> CREATOR = new Creator<MetadataBean>() {
            @Override
            public MetadataBean createFromParcel(Parcel in) {
                return new MetadataBean(in);
            }

            @Override
            public MetadataBean[] newArray(int size) {
                return new MetadataBean[size];
            }
        };

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getMark() {
            return mark == null ? "" : mark;
        }

        public String getMine() {
            return mine == null ? "" : mine;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMine(String mine) {
            this.mine = mine;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 0 means the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(mine);
            dest.writeString(name);
            dest.writeString(mark);
        }
    }

    /**
     * Holds one string and is rebuilt by hand in the outer Parcel constructor, only when the
     * presence byte is set.
     */
    public static class DeviceBean {

        private String deviceAssignmentId;

        public void setDeviceAssignmentId(String deviceAssignmentId) {
            this.deviceAssignmentId = deviceAssignmentId;
        }

        public String getDeviceAssignmentId() {
            return deviceAssignmentId == null ? "" : deviceAssignmentId;
        }
    }

    /**
     * Its getters for email and mobile map null to an empty string; the other five return the
     * stored value, which may be null.
     */
    public static class AssetBean implements Parcelable {

        private String id; // 用户id
        private String token; // 用户token
        private String imageUrl; // 用户图片
        private String assetTypeId;
        private String name; // 用户名字
        private String mobile; // 用户电话
        private String email; // 用户邮箱

        /**
         * Reads seven strings in the order writeToParcel writes them: id, token, imageUrl,
         * assetTypeId, name, mobile, email.
         */
        protected AssetBean(Parcel in) {
            id = in.readString();
            token = in.readString();
            imageUrl = in.readString();
            assetTypeId = in.readString();
            name = in.readString();
            mobile = in.readString();
            email = in.readString();
        }

        /**
         * Same lookup contract as MetadataBean.CREATOR.
         */
        public static final Creator<AssetBean> CREATOR = new Creator<AssetBean>() {
            @Override
            public AssetBean createFromParcel(Parcel in) {
                return new AssetBean(in);
            }

            @Override
            public AssetBean[] newArray(int size) {
                return new AssetBean[size];
            }
        };

        public String getAssetTypeId() {
            return assetTypeId;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public void setAssetTypeId(String assetTypeId) {
            this.assetTypeId = assetTypeId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(token);
            dest.writeString(imageUrl);
            dest.writeString(assetTypeId);
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(email);
        }
    }

    /**
     * Reads metadata and asset first, each through its own CREATOR found with the given class
     * loader, then ten strings, then two bytes, then one string. The device string is read whether
     * or not the presence byte is set, because writeToParcel always writes that slot, null when
     * device is absent, so reading it keeps both sides the same length.
     */
    protected ShareAccountBean(Parcel in) {
        // A null metadata or asset written by writeParcelable comes back as null here.
        metadata = in.readParcelable(MetadataBean.class.getClassLoader());
        asset = in.readParcelable(ShareAccountBean.AssetBean.class.getClassLoader());
        id = in.readString();
        token = in.readString();
        createdDate = in.readString();
        deviceId = in.readString();
        assetId = in.readString();
        status = in.readString();
        activeDate = in.readString();
        assetName = in.readString();
        assetNickname = in.readString();
        assetImageUrl = in.readString();
        // Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
        isChecked = in.readByte() != 0;
        boolean hasDevice = in.readByte() != 0;
        String deviceAssignmentId = in.readString();
        // Example: a record with no device wrote byte 0 and then null, so this sees false, has
        // already consumed the null, and leaves device null.
        if (hasDevice) {
            device = new DeviceBean();
            device.setDeviceAssignmentId(deviceAssignmentId);
        }
    }

    public static final Creator<ShareAccountBean> CREATOR = new Creator<ShareAccountBean>() {
        @Override
        public ShareAccountBean createFromParcel(Parcel in) {
            return new ShareAccountBean(in);
        }

        @Override
        public ShareAccountBean[] newArray(int size) {
            return new ShareAccountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; a new field has to be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(asset, flags);
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(createdDate);
        dest.writeString(deviceId);
        dest.writeString(assetId);
        dest.writeString(status);
        dest.writeString(activeDate);
        dest.writeString(assetName);
        dest.writeString(assetNickname);
        dest.writeString(assetImageUrl);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (device != null ? 1 : 0));
        // Reads the private field directly rather than through the getter, so a null assignment id
        // is still null after the round trip instead of becoming an empty string.
        dest.writeString(device == null ? null : device.deviceAssignmentId);
    }

}
