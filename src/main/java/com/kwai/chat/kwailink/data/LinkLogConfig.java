package com.kwai.chat.kwailink.data;

import com.kwai.chat.components.mylogger.MyLogConfig;

import java.io.File;

/**
 * Log settings of the link: MyLog's file settings plus the switch for link logging as a whole.
 */
public class LinkLogConfig extends MyLogConfig {

    private boolean enableLinkLog = true;

    public LinkLogConfig(File logFileRootFolder) {
        super(logFileRootFolder, "kwailink");
    }

    public boolean isEnableLinkLog() {
        return enableLinkLog;
    }

    public void setEnableLinkLog(boolean enableLinkLog) {
        this.enableLinkLog = enableLinkLog;
    }
}
