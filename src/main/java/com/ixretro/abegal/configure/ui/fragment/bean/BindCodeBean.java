/*
 * Holds the bind code and MQTT code from the bind-code request, with public fields and matching
 * getters and setters.
 */
package com.ixretro.abegal.configure.ui.fragment.bean;

public class BindCodeBean {
    public String bindCode;
    public String mqttCode;

    public String getBindCode() {
        return bindCode;
    }

    public String getMqttCode() {
        return mqttCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setMqttCode(String mqttCode) {
        this.mqttCode = mqttCode;
    }
}
