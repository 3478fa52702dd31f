package com.kwai.chat.kwailink.constants;

/**
 * Commands of the link protocol itself.
 */
public final class KwaiLinkCmd {

    public static final String CMD_HANDSHAKE = "Basic.Handshake";
    public static final String CMD_REGISTER = "Basic.Register";
    public static final String CMD_UNREGISTER = "Basic.Unregister";
    public static final String CMD_KEEP_ALIVE = "Basic.KeepAlive";
    public static final String CMD_PING = "Basic.Ping";
    public static final String CMD_PUSH_NOTIFIER = "Push.Notifier";
    public static final String PUSH_PREFIX = "Push.";

    private KwaiLinkCmd() {
    }

    public static boolean isPingCmd(String cmd) {
        return CMD_PING.equals(cmd) || CMD_KEEP_ALIVE.equals(cmd);
    }

    /** Commands the server sends on its own (not as a reply) start with "Push.". */
    public static boolean isPushCmd(String cmd) {
        return cmd != null && cmd.startsWith(PUSH_PREFIX);
    }

    public static boolean isPushNotifierCmd(String cmd) {
        return CMD_PUSH_NOTIFIER.equals(cmd);
    }
}
