/*
 * Holds a call message id and its content. Both getters return "" for null values.
 */
package com.ixretro.database.data.main;

public class CallMessageBean {
    private String id;
    private String content;

    public CallMessageBean() {
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parameter order is content then id, the reverse of the field order.
     */
    public CallMessageBean(String content, String id) {
        this.content = content;
        this.id = id;
    }
}
