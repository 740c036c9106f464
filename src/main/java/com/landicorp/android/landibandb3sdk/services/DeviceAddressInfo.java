/*
 * Serializable holder for a device's alias, name and address, set and read through plain
 * accessors; nothing is checked, so any field may stay null.
 */
package com.landicorp.android.landibandb3sdk.services;

import java.io.Serializable;

public class DeviceAddressInfo implements Serializable
{

    private String alias;
    private String name;
    private String address;

    public String getAlias()
    {
        return alias;
    }

    public String getName()
    {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
