/*
 * Describes one bought service package: its device, time span, payment and the product bought,
 * which is held in the nested Product. All fields are plain values whose getters and setters
 * neither check nor default anything, so string and object getters can return null.
 */
package com.ixretro.database.data.cloud;

import java.io.Serializable;

/**
 * Only Product implements Serializable and this outer class does not, so a Product can be passed
 * on its own as a Serializable but the whole bean cannot.
 */
public class BuyPackageBean {
    private String deviceName;
    /**
     * endTime, paymentDate and startTime are raw long values whose unit is not set in this class;
     * each reads as 0 when it was never assigned.
     */
    private long endTime;
    private long paymentDate;
    private Product product;
    private String servicePackageId;
    private String servicePackageStatus;
    private long startTime;
    /**
     * Stored as a double, so amounts carry binary rounding; format the value before display rather
     * than comparing exact sums.
     */
    private double totalPayment;

    public static class Product implements Serializable {
        private String englishName;
        private String name;
        private int period;
        private String productId;

        public String getEnglishName() {
            return englishName;
        }

        public String getName() {
            return name;
        }

        public int getPeriod() {
            return period;
        }

        public String getProductId() {
            return productId;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public Product getProduct() {
        return product;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public String getServicePackageStatus() {
        return servicePackageStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getTotalPayment() {
        return totalPayment;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setServicePackageStatus(String servicePackageStatus) {
        this.servicePackageStatus = servicePackageStatus;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalPayment(double totalPayment) {
        this.totalPayment = totalPayment;
    }
}
