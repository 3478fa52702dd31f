package com.kwai.chat.kwailink.os.network;

/**
 * Kind of network access the device has.
 */
public enum AccessPoint {
    NONE("none"),
    WIFI("wifi"),
    MOBILE("mobile"),
    ETHERNET("ethernet"),
    OTHER("other");

    private final String name;

    AccessPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
