package com.kwai.chat.kwailink.base;

/**
 * Runtime behaviour of the link: whether it may drop the connection to save power while the app is in
 * the background.
 */
public class RuntimeConfig {

    private final boolean enablePowerSave;

    public RuntimeConfig(boolean enablePowerSave) {
        this.enablePowerSave = enablePowerSave;
    }

    public boolean isEnablePowerSave() {
        return enablePowerSave;
    }
}
