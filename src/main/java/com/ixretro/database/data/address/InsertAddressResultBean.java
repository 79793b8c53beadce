/*
 * Holds the addrno value returned after inserting an address; its getter turns null into an empty
 * string.
 */
package com.ixretro.database.data.address;

public class InsertAddressResultBean {

    private String addrno;

    public String getAddrno() {
        return addrno == null ? "" : addrno;
    }

    public void setAddrno(String addrno) {
        this.addrno = addrno;
    }
}
