/*
 * Update-check reply holder with plain getters and setters; the two int fields read 0 until set,
 * and each string getter returns "" instead of null.
 */
package com.ixretro.database.data.main;

/**
 * App update check: status 1 = a newer version exists; level 1 and 2 ask the user to update.
 */
public class UpdataInfoBean {

    private int status;
    private int level;
    private String version;
    private String description;
    private String downloadUrl;

    /**
     * Defaults to 0, which matches neither status 1 nor levels 1 and 2 from the class comment.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * An absent URL comes back as "", so check isEmpty rather than null before using it.
     */
    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
