/*
 * Holds the productIds string and int reminder returned by the obtainTimeStatus request, with
 * plain getters and setters.
 */
package com.ixretro.abegal.cloud.data;

public class MessageTimeStatusBean {

    private String productIds;
    private int reminder;

    public String getProductIds() {
        return productIds;
    }

    public int getReminder() {
        return reminder;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
