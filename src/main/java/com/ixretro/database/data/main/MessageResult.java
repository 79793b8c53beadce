/*
 * Two independent int counters, system and device, both 0 until set; nothing here adds or links
 * them.
 */
package com.ixretro.database.data.main;

public class MessageResult {
    private int system = 0;
    private int device = 0;

    public int getDevice() {
        return device;
    }

    public int getSystem() {
        return system;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
