/*
 * Creates a new LoggerAdapter per call with no caching; the no-argument form uses an empty tag.
 */
package app.logging;

import lib.sdk.logcore.api.logger.Logger2;
import lib.sdk.logcore.api.logger.LoggerFactory;

public class LoggerFactoryImpl implements LoggerFactory {

    @Override
    public Logger2 create() {
        return create("");
    }

    @Override
    public Logger2 create(String tag) {
        return new LoggerAdapter(LoggerFactoryImpl.this, tag);
    }
}
