/*
 * Describes a device with a cloud subscription: its token and name plus a CloudSetBean holding the
 * subscription record, whose MetadataBean carries package names, text and plan details. The two
 * nested classes implement Serializable while the outer class does not, so a CloudSetBean or
 * MetadataBean can be passed on its own as a Serializable. No getter here maps null to a default,
 * so reads of strings, metadata and cloudSet can return null; supportDeviceTypes is the one field
 * given a starting value.
 */
package com.ixretro.database.data.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudVipDeviceBean {

    private String token;
    private String name;
    private CloudSetBean cloudSet;

    public CloudSetBean getCloudSet() {
        return cloudSet;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setCloudSet(CloudSetBean cloudSet) {
        this.cloudSet = cloudSet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Subscription record for the device, holding ids for user, product and order, four long
     * timestamps and the metadata. The long dates read as 0 when never set, and callers must tell
     * that apart from a real value.
     */
    public static class CloudSetBean implements Serializable {

        private String id;
        private String userId;
        private String productId;
        private String orderId;
        private long startDate;
        private long endDate;
        private long createdDate;
        private long updatedDate;
        private MetadataBean metadata;
        private String auid;
        /**
         * Starts as an empty list, so getSupportDeviceTypes returns a list even when it was never
         * set. setSupportDeviceTypes can still replace it with null, and the getter hands back the
         * stored list itself, so changes to that list change this bean.
         */
        private List<String> supportDeviceTypes=new ArrayList<>();

        public String getAuid() {
            return auid;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public MetadataBean getMetadata() {
            return metadata;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public long getStartDate() {
            return startDate;
        }

        public List<String> getSupportDeviceTypes() {
            return supportDeviceTypes;
        }

        public long getUpdatedDate() {
            return updatedDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuid(String auid) {
            this.auid = auid;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMetadata(MetadataBean metadata) {
            this.metadata = metadata;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setSupportDeviceTypes(List<String> supportDeviceTypes) {
            this.supportDeviceTypes = supportDeviceTypes;
        }

        public void setUpdatedDate(long updatedDate) {
            this.updatedDate = updatedDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * A class of its own, separate from CloudDeveiceBean.MetadataBean and with more fields; the
     * two are not interchangeable.
     */
    public static class MetadataBean implements Serializable {

        private String packageType;
        @SerializedName("zh-CN")
        private String zh_CN;
        private String en;
        @SerializedName("name_zh-CN")
        private String name_zh_CN;
        private String name_en;
        private String name;
        private String logogram;
        private String cloudPlanPrefix;
        private String content;
        private String channel;
        /**
         * orderTime is a String, unlike the long dates in CloudSetBean, so it cannot be compared
         * as a number without parsing.
         */
        private String orderTime;

        public String getChannel() {
            return channel;
        }

        public String getCloudPlanPrefix() {
            return cloudPlanPrefix;
        }

        public String getContent() {
            return content;
        }

        public String getEn() {
            return en;
        }

        public String getLogogram() {
            return logogram;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_zh_CN() {
            return name_zh_CN;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCloudPlanPrefix(String cloudPlanPrefix) {
            this.cloudPlanPrefix = cloudPlanPrefix;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setLogogram(String logogram) {
            this.logogram = logogram;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_zh_CN(String name_zh_CN) {
            this.name_zh_CN = name_zh_CN;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }
    }
}
