/*
 * Carries one set of storage access credentials together with the bucket, end point, cloud plan,
 * provider and device token they apply to. Every field is a plain string with no checks; only
 * getDeviceToken maps null to an empty string, and each other getter returns null when unset.
 */
package com.ixretro.database.data.cloud;

public class CloudOSSAuthBean {

    private String cloudPlan;
    /**
     * Sits beside accessKeyId and securityToken; this class only sets and reads the three and
     * never checks or clears them.
     */
    private String accessKeySecret;
    private String deviceToken;
    private String accessKeyId;
    private String endPoint;
    private String bucketName;
    /**
     * Kept as a string exactly as received, so any expiry check must parse it first; this class
     * never compares it with the clock.
     */
    private String expiration;
    private String provider;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCloudPlan() {
        return cloudPlan;
    }

    public String getDeviceToken() {
        return deviceToken==null?"":deviceToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getProvider() {
        return provider;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCloudPlan(String cloudPlan) {
        this.cloudPlan = cloudPlan;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
