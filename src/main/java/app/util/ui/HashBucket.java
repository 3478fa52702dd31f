/*
 * Maps a string to a bucket. It hashes the default-charset bytes with CityHash.hash64, prints the
 * result as an unsigned decimal, and takes the last six digits modulo 100 or a given modulus. For
 * example, digits ending in 123456 give 56 for 100 buckets.
 */
package app.util.ui;

import com.google.common.primitives.UnsignedLong;

public class HashBucket {
    public static final int BUCKET_COUNT = 100;
    public static final int DIGIT_COUNT = 6;

    public static int hashBucket(String content) {
        String hexResult = cityHashString(content);
        String sub = hexResult.substring(hexResult.length() - 6);
        return Integer.parseInt(sub) % 100;
    }

    public static String cityHashString(String input) {
        byte[] bins = input.getBytes();
        return UnsignedLong.fromLongBits(CityHash.hash64(bins, 0, bins.length)).toString();
    }

    public static int hashBucketWithModulus(String content, int modulus) {
        String hexResult = cityHashString(content);
        String sub = hexResult.substring(hexResult.length() - 6);
        // The six digits range over 0..999999, and a modulus of zero throws ArithmeticException.
        return Integer.parseInt(sub) % modulus;
    }
}
