package app.log.control.core.config;

import app.log.control.core.ControlLogger;
import channel.control.ChannelConfig;

/**
 * Settings of the log control component: its logger, its database file and how each upload
 * channel (real time, high frequency, normal) sends and retries.
 */
public abstract class ControlConfig {
    public abstract ControlLogger logger();

    public abstract String databaseName();

    public abstract ChannelConfig realTimeChannelConfig();

    public abstract ChannelConfig highFreqChannelConfig();

    public abstract ChannelConfig normalChannelConfig();
}
