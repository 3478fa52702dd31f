package com.kuaishou.android.security.kfree.plugin;

/**
 * One request to a security plugin: the data (replaced by the result), the data type, the key name and an extra
 * parameter.
 */
public class PluginData {

    private byte[] data;
    private final int type;
    private final String keyName;
    private final String param;

    public PluginData(byte[] data, int type, String keyName, String param) {
        this.data = data;
        this.type = type;
        this.keyName = keyName;
        this.param = param;
    }

    public PluginData(byte[] data, int type, String keyName) {
        this(data, type, keyName, "");
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getParam() {
        return param;
    }
}
