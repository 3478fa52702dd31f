package com.kwai.chat.kwailink.session;

/**
 * Names of the protocol and server type codes of a {@link ServerProfile}, for logs and reports.
 */
public final class SessionConst {

    public static final int PROTOCOL_NONE = 0;
    public static final int PROTOCOL_TCP = 1;
    public static final int PROTOCOL_QUIC = 3;

    public static final int SERVER_TYPE_NONE = 0;
    public static final int SERVER_TYPE_OPTIMUM = 1;
    public static final int SERVER_TYPE_DEFAULT = 2;
    public static final int SERVER_TYPE_RECENTLY = 3;
    public static final int SERVER_TYPE_BACKUP_HOST = 4;
    public static final int SERVER_TYPE_BACKUP_IP = 5;

    private SessionConst() {
    }

    public static String getProtocol(int protocol) {
        switch (protocol) {
            case PROTOCOL_TCP:
                return "tcp";
            case PROTOCOL_QUIC:
                return "quic";
            default:
                return "none";
        }
    }

    public static String getServerType(int serverType) {
        switch (serverType) {
            case SERVER_TYPE_OPTIMUM:
                return "optimum";
            case SERVER_TYPE_DEFAULT:
                return "default";
            case SERVER_TYPE_RECENTLY:
                return "recently";
            case SERVER_TYPE_BACKUP_HOST:
                return "backupHost";
            case SERVER_TYPE_BACKUP_IP:
                return "backupIp";
            default:
                return "none";
        }
    }
}
