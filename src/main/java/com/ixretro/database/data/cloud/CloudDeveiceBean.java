/*
 * Describes a cloud service record for a device, with ids, a start and end date, product ids, a
 * state, a MetadataBean and nested records of the same type, so records can form a tree. Its
 * string setters and getters both map null to an empty string and its list getters map null to an
 * empty list, so callers rarely see null; getMetadata is the only reference getter that can still
 * return null.
 */
package com.ixretro.database.data.cloud;

import java.util.ArrayList;
import java.util.List;

public class CloudDeveiceBean {

    private String id;
    private String orderId;
    private String userId;
    /**
     * Starts at -1 rather than 0, so an object made with the no-argument constructor whose endDate
     * is never set reads as -1, distinct from a real zero.
     */
    private long endDate = -1L;
    private long startDate;
    private List<String> productIds;
    private MetadataBean metadata;
    private int state;
    private String auid;
    private List<CloudDeveiceBean> records;

    public String getAuid() {
        return auid==null ? "" : auid;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getId() {
        return id==null ? "" : id;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getOrderId() {
        return orderId==null ? "" : orderId;
    }

    /**
     * When productIds is null this returns a new empty list on each call without storing it, so
     * items added to the result are lost; call setProductIds to keep a list. getRecords behaves
     * the same way.
     */
    public List<String> getProductIds() {
        return productIds==null ? new ArrayList<>() : productIds;
    }

    public List<CloudDeveiceBean> getRecords() {
        return records==null ? new ArrayList<>() : records;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId==null ? "" : userId;
    }

    public void setAuid(String auid) {
        this.auid = auid==null?"":auid;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId==null?"":orderId;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setRecords(List<CloudDeveiceBean> records) {
        this.records = records;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId==null?"":userId;
    }

    public static class MetadataBean {

        private String content;
        private String url;
        private String name;
        private String type;

        public String getContent() {
            return content==null ? "" : content;
        }

        public String getName() {
            return name==null ? "" : name;
        }

        public String getType() {
            return type==null ? "" : type;
        }

        public String getUrl() {
            return url==null ? "" : url;
        }

        public void setContent(String content) {
            this.content = content==null?"":content;
        }

        public void setName(String name) {
            this.name = name==null?"":name;
        }

        public void setType(String type) {
            this.type = type==null?"":type;
        }

        public void setUrl(String url) {
            this.url = url==null?"":url;
        }
    }
}
