package lib.sdk.logcore.api.logger;

import app.AppContextHolder;

/**
 * Makes the SDKs' loggers; create() gives an untagged one.
 */
public interface LoggerFactory extends AppContextHolder.LoggerFactory {
    @Override
    Logger2 create();

    Logger2 create(String tag);
}
