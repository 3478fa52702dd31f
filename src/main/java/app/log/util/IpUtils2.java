/*
 * Converts IPv4 addresses between dotted strings, four-byte arrays with byte 0 as the highest
 * byte, and packed ints. shiftBits moves whole bytes and BYTE_MASK reads each byte as 0 to 255.
 * ipToInt chains ipToBytes and bytesToInt, while intToIp and bytesToIp turn values back into text.
 */
package app.log.util;

import androidx.annotation.Size;

/**
 * IP工具类
 */
public final class IpUtils2 {

    public static final boolean LEFT = true;
    public static final boolean RIGHT = !LEFT;

    public static final int BYTE_MASK = 0x000000ff;
    public static final int BYTE_INDEX_0 = 0;
    public static final int BYTE_INDEX_1 = 1;
    public static final int BYTE_INDEX_2 = 2;
    public static final int BYTE_INDEX_3 = 3;

    public static final int IPV4_BYTE_COUNT = 4;

    /**
     * IP 转 byte[]
     *
     * @param ip ip
     * @return 四个字节的 IP
     */
    public static byte[] ipToBytes(final String ip) {
        byte[] bytes = new byte[IPV4_BYTE_COUNT];
        try {
            String[] array = ip.split("\\."); // Escape the `.`
            for (int i = 0; i < IPV4_BYTE_COUNT; i++) {
                bytes[i] = (byte) (Integer.parseInt(array[i]) & BYTE_MASK);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(ip + " is invalid IP");
        }
        return bytes;
    }

    /**
     * IP 转 int
     *
     * @param ip ip
     * @return int 形式的 IP
     */
    public static int ipToInt(final String ip) {
        try {
            return bytesToInt(ipToBytes(ip));
        } catch (Exception e) {
            throw new IllegalArgumentException(ip + " is invalid IP");
        }
    }

    /**
     * int转IP
     *
     * @param ip int ip
     * @return ip
     */
    public static String intToIp(final int ip) {
        return String.valueOf(shiftBits(ip, BYTE_INDEX_3, RIGHT) & BYTE_MASK) + "."
                + (shiftBits(ip, BYTE_INDEX_2, RIGHT) & BYTE_MASK) + "."
                + (shiftBits(ip, BYTE_INDEX_1, RIGHT) & BYTE_MASK) + "."
                + (ip & BYTE_MASK);
    }

    /**
     * byte[] 转 int，第 0 个字节为最高位
     *
     * @param value byte[] value
     * @return int value
     */
    public static int bytesToInt(@Size(IPV4_BYTE_COUNT) byte[] value) {

        // value[0] needs no mask because shifting it 24 bits left pushes its sign-extended bits
        // out. The other bytes are masked first so that a negative byte such as (byte) 192 does
        // not set the upper bits.
        return (value[BYTE_INDEX_3] & BYTE_MASK)
                | shiftBits(value[BYTE_INDEX_2] & BYTE_MASK, BYTE_INDEX_1, LEFT)
                | shiftBits(value[BYTE_INDEX_1] & BYTE_MASK, BYTE_INDEX_2, LEFT)
                | shiftBits(value[BYTE_INDEX_0], BYTE_INDEX_3, LEFT);
    }

    /**
     * byte[] 转 IP
     *
     * @param value bytes
     * @return IP
     */
    public static String bytesToIp(@Size(IPV4_BYTE_COUNT) byte[] value) {

        return (value[0] & BYTE_MASK) + "."
                + (value[1] & BYTE_MASK) + "."
                + (value[2] & BYTE_MASK) + "."
                + (value[3] & BYTE_MASK);
    }

    // 按字节数移位，byteCount 取 4 的余数
    public static int shiftBits(int source, int byteCount, boolean leftShift) {

        // Counts below 1, negatives included, return source unchanged. Otherwise the count is
        // taken modulo 4, so 5 shifts one byte and 4 shifts none; right shifts use >>> and fill
        // with zeros.
        if (byteCount < BYTE_INDEX_1) {
            return source;
        }

        int heightInt = source;
        int i = byteCount % IPV4_BYTE_COUNT;
        if (leftShift) {
            while (i-- > 0) {
                heightInt <<= Byte.SIZE;
            }
        } else {
            while (i-- > 0) {
                heightInt >>>= Byte.SIZE;
            }
        }

        return heightInt;
    }
}
