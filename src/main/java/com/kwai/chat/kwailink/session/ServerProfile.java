package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.kwailink.data.JSONable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One link server address: ip or host, port, protocol (1 tcp, 3 quic), server type (see
 * {@link SessionConst}) and an optional proxy. Stored as JSON.
 */
public class ServerProfile implements JSONable {

    private static final String KEY_IP = "ip";
    private static final String KEY_PORT = "port";
    private static final String KEY_PROTOCOL = "protocol";
    private static final String KEY_SERVER_TYPE = "serverType";
    private static final String KEY_PROXY_IP = "proxyIp";
    private static final String KEY_PROXY_PORT = "proxyPort";

    private String serverIP = "";
    private int serverPort;
    private int protocol;
    private int serverType;
    private String proxyIP = "";
    private int proxyPort;

    public ServerProfile() {
    }

    public ServerProfile(String jsonString) {
        parseJSONString(jsonString);
    }

    public ServerProfile(String serverIP, int serverPort, int protocol, int serverType) {
        this.serverIP = serverIP == null ? "" : serverIP;
        this.serverPort = serverPort;
        this.protocol = protocol;
        this.serverType = serverType;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP == null ? "" : serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getProxyIP() {
        return proxyIP;
    }

    public int getPorxyPort() {
        return proxyPort;
    }

    /** An address with a host and a port. */
    public boolean isValid() {
        return !TextUtils.isEmpty(serverIP) && serverPort > 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_IP, serverIP);
            object.put(KEY_PORT, serverPort);
            object.put(KEY_PROTOCOL, protocol);
            object.put(KEY_SERVER_TYPE, serverType);
            object.put(KEY_PROXY_IP, proxyIP);
            object.put(KEY_PROXY_PORT, proxyPort);
        } catch (JSONException e) {
            // put with a non-null key and plain values does not fail
        }
        return object;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }

    @Override
    public boolean parseJSONString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            serverIP = object.optString(KEY_IP, "");
            serverPort = object.optInt(KEY_PORT);
            protocol = object.optInt(KEY_PROTOCOL);
            serverType = object.optInt(KEY_SERVER_TYPE);
            proxyIP = object.optString(KEY_PROXY_IP, "");
            proxyPort = object.optInt(KEY_PROXY_PORT);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerProfile)) {
            return false;
        }
        ServerProfile other = (ServerProfile) o;
        return serverPort == other.serverPort && protocol == other.protocol && serverIP.equals(other.serverIP);
    }

    @Override
    public int hashCode() {
        return (serverIP.hashCode() * 31 + serverPort) * 31 + protocol;
    }

    @Override
    public String toString() {
        return SessionConst.getProtocol(protocol) + "://" + serverIP + ":" + serverPort + "("
                + SessionConst.getServerType(serverType) + ")";
    }
}
