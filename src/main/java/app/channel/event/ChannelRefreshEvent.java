package app.channel.event;

/**
 * Posted when the home channels changed and the channel list must load them again.
 */
public class ChannelRefreshEvent {
}
