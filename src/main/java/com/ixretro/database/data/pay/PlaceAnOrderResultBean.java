/*
 * Holds one order id, which getOrderId returns as an empty string when it was never set.
 */
package com.ixretro.database.data.pay;

public class PlaceAnOrderResultBean {

    private String orderId;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
