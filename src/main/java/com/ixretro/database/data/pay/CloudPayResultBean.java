/*
 * Holds the fields of a cloud payment result, all as strings, and can be written and restored with
 * Java serialization. Every getter turns a null field into an empty string, so callers never see
 * null from it. Only setToken also normalizes its input; the other setters can leave a field null.
 */
package com.ixretro.database.data.pay;

import java.io.Serializable;

public class CloudPayResultBean implements Serializable {

    private String deviceToken;
    private String language;
    private String orderId;
    private String payWay;
    private String price;
    private String productId;
    private String productName;
    private String token;
    private String unit;

    public String getDeviceToken() {
        return deviceToken == null ? "" : deviceToken;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    /**
     * The price is kept as text and never parsed here, so an unset price comes back as "" rather
     * than as zero.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Storing "" in place of null keeps the token field itself non-null, so even a serialized copy
     * never holds a null token.
     */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
