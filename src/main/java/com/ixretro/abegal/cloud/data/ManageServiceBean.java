/*
 * Plain data holder for one cloud service package shown in device management, with binding and
 * package status strings, creation and end dates, and a feature list. Nothing is validated, so
 * every string or number the caller or a deserializer supplies is kept as is.
 */
package com.ixretro.abegal.cloud.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理的云服务对象
 */
public class ManageServiceBean {
    private String productEnglishName;
    private String productName;
    private String bindingStatus;
    private String cloudSetId;
    /**
     * createDate and endDate are raw long values, and no unit or time zone conversion happens in
     * this class.
     */
    private long createDate;
    private long endDate;
    /**
     * Starts as an empty list, so getFeatures never returns null unless setFeatures is later given
     * null.
     */
    private List<String> features = new ArrayList<>();
    private String productToken;
    private String serviceName;
    private String servicePackageStatus;
    private String serviceState;

    public String getBindingStatus() {
        return bindingStatus;
    }

    public String getCloudSetId() {
        return cloudSetId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this bean's
     * features.
     */
    public List<String> getFeatures() {
        return features;
    }

    public String getProductEnglishName() {
        return productEnglishName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductToken() {
        return productToken;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePackageStatus() {
        return servicePackageStatus;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setBindingStatus(String bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setCloudSetId(String cloudSetId) {
        this.cloudSetId = cloudSetId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores the given reference without copying it. A null argument replaces the default empty
     * list.
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setProductEnglishName(String productEnglishName) {
        this.productEnglishName = productEnglishName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductToken(String productToken) {
        this.productToken = productToken;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePackageStatus(String servicePackageStatus) {
        this.servicePackageStatus = servicePackageStatus;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }
}
