package com.kwai.chat.components.mylogger.ftlog;

import com.kwai.chat.components.mylogger.MyLogConfig;

import java.io.File;

/**
 * Settings of {@link FtLoggerImpl}: the log folder and file name plus MyLogConfig's limits.
 */
public class FtLogConfig extends MyLogConfig {

    public FtLogConfig(File logFileRootFolder, String logFileName) {
        super(logFileRootFolder, logFileName);
    }
}
