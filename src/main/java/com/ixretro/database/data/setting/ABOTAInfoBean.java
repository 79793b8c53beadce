/*
 * Holds one firmware check answer: its status, level, version and description. Both string getters
 * turn a null field into an empty string, so callers can show or compare the version and
 * description without a null check.
 */
package com.ixretro.database.data.setting;

/**
 * Device firmware check: status 1 = an upgrade is offered; level 2 = the upgrade is required.
 */
public class ABOTAInfoBean {

    private int status;
    private int level;
    private String version;
    private String description;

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
}
