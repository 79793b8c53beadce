/*
 * Holds a server host and a port string.
 */
package com.ixretro.database.data.main;

public class ConfServerHostBean {
    private String host;
    private String port;

    /**
     * Returned as stored, possibly null.
     */
    public String getHost() {
        return host;
    }

    public String getPort() {
        return port == null ? "" : port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Stores "" in place of null, so the field itself never holds null after this call.
     */
    public void setPort(String port) {
        this.port = port == null ? "" : port;
    }

}
