/*
 * Formats counts as short strings with 万 (ten thousand), 亿 (a hundred million), k or w suffixes,
 * and truncates strings by a character-width count. The methods are independent. Each one picks a
 * unit by comparing the count to fixed thresholds.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

// 数字格式化
public class NumberFormatter {
    // 以亿或万为单位，保留一位小数
    public static String formatWithYi(long viewCount) {
        final long yi = 100000000;
        if (viewCount >= yi) { //1亿
            long count = viewCount / yi;
            // temp is the remainder in tenths of the unit, rounded. For example, 156,000,000 gives
            // count 1 and a remainder of 56,000,000 / 10,000,000 = 5.6, so temp is 6 and the
            // result is "1.6亿".
            long temp = Math.round((viewCount - yi * count) / 1.0f / (yi / 10));
            if (temp == 0) {
                return count + "亿";
            } else if (temp == 10) {
                count++;
                return count + "亿";
            } else {
                return count + "." + temp + "亿";
            }
        } else if (viewCount >= 10000) { //1万
            long count = viewCount / 10000;
            // Uses the same scheme for 万. For example, 12,345 gives count 1 and temp round(2.345)
            // = 2, so "1.2万", while 99,990 carries to "10万".
            long temp = Math.round((viewCount - 10000 * count) / 1.0f / (10000 / 10));
            if (temp == 0) {
                return count + "万";
            } else if (temp == 10) {
                count++;
                return count + "万";
            } else {
                return count + "." + temp + "万";
            }
        } else {
            // Below 10,000, negatives included, the raw number is printed.
            return String.valueOf(viewCount);
        }
    }

    /**
     * 以亿或者万为单位取整
     * 四舍五入
     * <p>
     * 360320 -> 36万
     */
    public static String formatRounded(long count) {
        final long yi = 100000000;
        if (count >= yi) { //1亿
            // Rounds to whole units only. The float division loses precision for very large
            // counts.
            return Math.round(count * 1.0f / yi) + "亿";
        } else if (count >= 10000) { //1万
            return Math.round(count * 1.0f / 10000) + "万";
        } else {
            return (count < 0 ? "0" : String.valueOf(count));
        }
    }

    public static String formatK(long count) {
        if (count <= 0) {
            return "0";
        } else if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 10000) {
            // The pattern #.# keeps at most one decimal, drops a trailing .0 and rounds half-even.
            // For example, 1500 gives "1.5k", 2000 gives "2k" and 9999 gives "10k".
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(count / 1000f) + "k";
        } else {
            DecimalFormat df = new DecimalFormat("#.#");
            // From 10,000 upward the unit switches to w (ten thousand). For example, 25,000 gives
            // "2.5w".
            return df.format(count / 10000f) + "w";
        }
    }

    public static String formatWan(long count) {
        return formatWithSuffix(count, "w");
    }

    /**
     * Works like formatK without the k range. Counts from 1 to 9,999 print as they are, and larger
     * counts are divided by 10,000 and given the suffix.
     */
    public static String formatWithSuffix(long count, String siffux) {
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(count / 10000f) + siffux;
        }
    }

    /**
     * limit is measured in width units: a UTF-16 code unit with a nonzero high byte counts 2, and
     * any other counts 1. The "Unicode" charset writes a 2-byte BOM first, then each code unit
     * high byte first. A limit of 0 or less returns "".
     */
    public static String truncateUnicode(String str, int limit) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes("Unicode");

        int index = 2; // 前两个字节是BOM
        int counter = 0;
        for (; index < bytes.length && counter < limit; index++) {
            if (index % 2 == 1) {
                //低字节
                counter++;
            } else {
                //高字节非零时计数
                if (bytes[index] != 0) {
                    counter++;
                }
            }
        }

        // Stopping on an odd index means the limit was reached on a wide character's high byte,
        // and that character is dropped. For example, "ab中" with limit 3: a and b count 1 each,
        // and 中's high byte at index 6 brings the count to 3. index ends at 7 and steps back to 6,
        // giving "ab".
        if (index % 2 == 1) {
            if (bytes[index-1] != 0)
                index--;
            else
                index++;
        }

        return new String(bytes, 0, index, "Unicode");
    }
}
