/*
 * Address record that Room stores in userAddress, keyed by addrno, and that Gson can fill from
 * JSON. Getters return "" for any missing string, and a selection flag is kept in memory only.
 */
package com.ixretro.database.data.address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户地址
 */
@Entity(tableName = "userAddress", primaryKeys = {"addrno"})
public class ABAddressBean implements Serializable {

    // Primary key; it starts as "" so the @NonNull field holds a value before setAddrno is called.
    @NonNull
    private String addrno = "";
    private String country;
    private String province;
    private String city;
    private String detail;
    // Gson reads this field from the JSON key zipcode, while Room, with no @ColumnInfo, names the
    // column postalCode.
    @SerializedName("zipcode")
    private String postalCode;

    // @Ignore keeps this out of the table, so an address read back from Room always starts
    // unchecked.
    @Ignore
    private boolean isChecked = false;

    @NonNull
    public String getAddrno() {
        return addrno;
    }

    public void setAddrno(@NonNull String addrno) {
        this.addrno = addrno;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPostalCode() {
        return postalCode == null ? "" : postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
