/*
 * Byte-level search helpers for parsing a received stream: they locate the end of an HTTP header,
 * a Content-Length field or the packet tag, and test a buffer's first bytes. Matching goes through
 * isEqualByte, so ASCII letters match regardless of case. findFormByte does a plain scan, while
 * getIndexKMP and findFromByteKMP use the next table built by getKMPNext.
 */
package com.kwai.chat.kwailink.session.utils;

public class BufferUtils {
    public static final String TAG = "BufferUtils";

    /**
     * No bounds checks: the caller must make sure both ranges fit, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static void copy(byte[] dst, int dstOff, byte[] src, int srcOff, int len) {
        for (int i = 0; i < len; i++) {
            dst[dstOff++] = src[srcOff + i];
        }
    }

    public static int findContentLengthFromByte(byte[] data) {
        byte[] con = new byte[15];
        copy(con, 0, "Content-Length:".getBytes(), 0, 15);
        return findFormByte(data, con);
    }

    /**
     * Returns the offset just past the first match, not its start, or -1; e.g. searching CR LF CR
     * LF in the bytes a, b, CR, LF, CR, LF, X matches ending at s_i = 5 and returns 6, the first
     * body byte. An empty value returns 0.
     */
    public static int findFormByte(byte[] source, byte[] value) {
        int s_len = source.length;
        int v_len = value.length;
        for (int s_i = v_len - 1; s_i < s_len; s_i++) {
            // 每个长度为len的子串的最后一个元素的下标
            boolean flag = true;
            // 标志位, 判断是否字串的长度为len的子串都依次被找到
            for (int v_i = 0; v_i < v_len; v_i++) {
                // 比对value中的每一位
                if (!isEqualByte(source[s_i - v_len + v_i + 1], value[v_i])) {
                    // 在source中的源字串和value中值比对
                    flag = false;
                    // 只要有一个没找到字串的标志位为false
                }
            }
            if (flag) {
                return s_i + 1;
            }
        }
        return -1;

    }

    /**
     * Like findFormByte, returns the offset just past the first match or -1.
     */
    public static int findFromByteKMP(byte[] source, byte[] value) {
        int result = 0;
        result = getIndexKMP(source, value);
        if (result == -1) {
            return result;
        }
        else {
            return result + value.length;
        }
    }

    public static int findHttpHeaderEndFromByte(byte[] data) {
        byte[] con = new byte[]{0x0D, 0x0A, 0x0D, 0x0A};  // "0D0A0D0A"
        return findFormByte(data, con);
    }

    public static int findKwaiLinkHeaderFromByte(byte[] data) {
        byte[] con = new byte[2];
        con[0] = StreamUtils.PACKET_TAG[0];
        con[1] = StreamUtils.PACKET_TAG[1];
        return findFormByte(data, con);
    }

    /**
     * Returns the start index of the first match, or -1 if t is empty or longer than s.
     */
    public static int getIndexKMP(byte[] s, byte[] t) {
        int i = 0, j = 0;
        int sLen = s.length;
        int tLen = t.length;

        if (sLen < tLen) {  // S串比T串的长度小,不可能含有T
            return -1;
        }

        int[] next = getKMPNext(t);
        if (next == null) {
            return -1;
        }

        while (i < sLen && j < tLen) {
            if (isEqualByte(s[i], t[j])) {  //①如果当前字符匹配成功(即S[i] == P[j]),则令i++,j++
                i++;
                j++;
            } else {
                if (j == 0) {
                    i++;
                } else {
                    // After j matched bytes and a mismatch, j becomes next[j - 1] + 1, reusing the
                    // longest matched prefix that is also a suffix while i stays put.
                    j--;
                    j = next[j];  //②如果j != 0,且当前字符匹配失败(即S[i] != P[j]),则令 i 不变,j = next[j - 1] + 1
                    j++;
                }
            }
        }

        if (j == tLen) {
            return i - j;
        } else {
            return -1;
        }
    }

    /**
     * 获取KMP的next数组，比较时ASCII字母不区分大小写
     *
     * @param t 模式串
     * @return next数组, t为空时返回null
     */
    public static int[] getKMPNext(byte[] t) {
        if (t.length == 0) {
            return null;
        }

        int[] p = new int[t.length];
        final int[] next = p;

        // next[s] is the index of the last byte of the longest proper prefix of t[0..s] that is
        // also its suffix, or -1 if none; for "abab" the table is -1, -1, 0, 1.
        next[0] = -1;
        for (int s = 1; s < t.length; s++) {

            int temp = next[s - 1];
            while (temp >= 0 && !isEqualByte(t[s], t[temp + 1])) {
                temp = next[temp];
            }
            if (isEqualByte(t[s], t[temp + 1])) {
                next[s] = temp + 1;
            } else {
                next[s] = -1;
            }
        }

        return next;
    }

    /**
     * Bytes match if equal or if both are letters differing by 32, which pairs ASCII upper and
     * lower case.
     */
    public static boolean isEqualByte(byte s, byte t) {
        return (s == t || (Character.isLetter((char) s)
                && Character.isLetter((char) t)
                && Math.abs((s - t)) == 32));
    }

    @Deprecated
    public static boolean isHttpHeader(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            return false;
        }
        String string = new String(buffer).substring(0, 4).toUpperCase();
        if (string.charAt(0) == 'H' && string.charAt(1) == 'T' && string.charAt(
                2) == 'T' && string.charAt(3) == 'P') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断buffer[0]  buffer[1]是否是包特征字符
     */
    public static boolean isKwaiLinkPacketTag(byte[] buffer) {
        if (buffer != null && buffer.length >= StreamUtils.PACKET_TAG.length && buffer[0] == StreamUtils.PACKET_TAG[0]
                && buffer[1] == StreamUtils.PACKET_TAG[1]) {
            return true;
        } else {
            return false;
        }
    }
}
