/*
 * Holds an event type and a nickname with a getter and setter for each; neither getter replaces
 * null, so both can return it.
 */
package com.ixretro.database.data.configure;

public class Conf20025ResultBean {

    /**
     * eventType :
     * nickName :
     */

    private String eventType;
    private String nickName;

    public String getEventType() {
        return eventType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
