package com.kwai.chat.sdk.signal;

/**
 * The logged-in user of the signal SDK: user id, service token and session secret, whether the link
 * holds a session key, and the server environment (its name prefixes stored settings).
 */
public class ClientUserInfo {

    private String userId = "";
    private String serviceToken = "";
    private String sSecurity = "";
    private volatile boolean logined;
    private volatile boolean hasSessionKey;
    private int env;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken == null ? "" : serviceToken;
    }

    public String getSSecurity() {
        return sSecurity;
    }

    public void setSSecurity(String sSecurity) {
        this.sSecurity = sSecurity == null ? "" : sSecurity;
    }

    public boolean isLogin() {
        return logined && !userId.isEmpty();
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public boolean getHasSessionKey() {
        return hasSessionKey;
    }

    public void setHasSessionKey(boolean hasSessionKey) {
        this.hasSessionKey = hasSessionKey;
    }

    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    /** Prefix of stored settings for the environment: none online, "env&lt;n&gt;_" otherwise. */
    public String getEnvPrefix() {
        return env == 0 ? "" : "env" + env + "_";
    }

    /** Forgets the user. */
    public void logoff() {
        logined = false;
        hasSessionKey = false;
        userId = "";
        serviceToken = "";
        sSecurity = "";
    }
}
