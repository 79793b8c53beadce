/*
 * Names one storage bucket by its bucket name, cloud plan and end point; CloudOSSAuthBeanVTwo
 * carries a list of these as its bases. Getters return null for unset fields.
 */
package com.ixretro.database.data.cloud;

public class CloudBucketBean {

    private String bucketName;
    private String cloudPlan;
    private String endPoint;

    public String getBucketName() {
        return bucketName;
    }

    public String getCloudPlan() {
        return cloudPlan;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCloudPlan(String cloudPlan) {
        this.cloudPlan = cloudPlan;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
