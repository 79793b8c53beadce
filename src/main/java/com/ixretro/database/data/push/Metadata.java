/*
 * Holds six strings, each with a plain getter and setter and no checks; the empty constructor
 * leaves all of them null, and the getters pass null straight through.
 */
package com.ixretro.database.data.push;

public class Metadata {

    private String app_version;
    private String os_version;
    private String AuthToken;
    private String brand;
    private String PUSH;
    private String download_channel;

    public Metadata(){

    }

    public String getApp_version() {
        return app_version;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public String getBrand() {
        return brand;
    }

    public String getDownload_channel() {
        return download_channel;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPUSH() {
        return PUSH;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * The field is AuthToken and the parameter is authToken, which Java treats as different names,
     * so the assignment reaches the field without this.
     */
    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDownload_channel(String download_channel) {
        this.download_channel = download_channel;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPUSH(String PUSH) {
        this.PUSH = PUSH;
    }

    @Override
    public String toString() {
        // Builds a one-line dump; the values appear in the order app_version, download_channel,
        // os_version, AuthToken, brand, PUSH, each after a fixed label, then three labels whose
        // values are always empty strings.
        return "ABUser{" +
                "userid=" +
                ", app_version='" + app_version + '\'' +
                ", token='" + download_channel + '\'' +
                ", imageUrl='" + os_version + '\'' +
                ", name='" + AuthToken + '\'' +
                ", mobile='" + brand + '\'' +
                ", email='" + PUSH + '\'' +
                ", logchannel='" + "" + '\'' +
                ", role='" + "" + '\'' +
                ", nickname='" + "" + '\'' +
                '}';
    }
}
