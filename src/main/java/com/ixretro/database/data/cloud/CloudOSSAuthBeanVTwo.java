/*
 * Groups a list of CloudOSSAuthBean credentials as keys with a list of CloudBucketBean buckets as
 * bases; neither getter guards against null, and nothing here links a key to a base.
 */
package com.ixretro.database.data.cloud;

import java.util.List;

public class CloudOSSAuthBeanVTwo {

    private List<CloudOSSAuthBean> keys;
    private List<CloudBucketBean> bases;

    public List<CloudBucketBean> getBases() {
        return bases;
    }

    public List<CloudOSSAuthBean> getKeys() {
        return keys;
    }

    public void setBases(List<CloudBucketBean> bases) {
        this.bases = bases;
    }

    public void setKeys(List<CloudOSSAuthBean> keys) {
        this.keys = keys;
    }
}
