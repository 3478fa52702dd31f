package com.kwai.chat.kwailink.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Conversions of ip addresses between numbers, bytes and text. An IPv4 number holds the first octet in
 * its highest byte.
 */
public final class IpUtils {

    private IpUtils() {
    }

    public static String intToIPv4(long ip) {
        return ((ip >>> 24) & 0xff) + "." + ((ip >>> 16) & 0xff) + "." + ((ip >>> 8) & 0xff) + "." + (ip & 0xff);
    }

    public static long ipv4ToInt(String ip) {
        if (ip == null) {
            return 0;
        }
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) {
                    return 0;
                }
                value = (value << 8) | octet;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }

    public static String bytesToIPv6(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            return "";
        }
        try {
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}
