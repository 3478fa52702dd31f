/*
 * Packs a minute count and a random int into one long, with the random value in the high 32 bits
 * and the minute in the low 32. The token converts to and from an 8-byte big-endian array or a
 * long.
 */
package app.util2;

import com.google.common.primitives.Longs;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MinuteToken {
    public static final int BYTES = Long.BYTES;
    public static final long INT_MASK = 0xffffffffL;
    public static final int SHIFT = 32;

    public int minute; // 低32位
    public int random; // 高32位
    public long value;

    public MinuteToken(int minute, int random) {
        this.random = random;
        this.minute = minute;
        // Packing is exact only for a non-negative minute, because the int is sign-extended before
        // the OR. For example, minute 5 with random 1 gives 2^32 + 5 = 4294967301.
        this.value = (((long) random) << SHIFT) | minute;
    }

    public static MinuteToken now() {
        return fromParts((int) (System.currentTimeMillis() / TimeUnit.MINUTES.toMillis(1)), new Random().nextInt());
    }

    public static MinuteToken fromParts(int minutes, int random) {
        return new MinuteToken(minutes, random);
    }

    /**
     * Longs.fromByteArray reads the first 8 bytes as big-endian and throws if fewer than 8 are
     * given.
     */
    public static MinuteToken of(byte[] data) {
        return of(Longs.fromByteArray(data));
    }

    public long getRandom() {
        return random;
    }

    public int getMinute() {
        return minute;
    }

    public long getValue() {
        return value;
    }

    public byte[] toBytes() {
        return Longs.toByteArray(getValue());
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }

    /**
     * Reverses the constructor's packing. The low 32 bits give the minute, and the unsigned shift
     * of the high bits gives the random value.
     */
    public static MinuteToken of(long value) {
        return new MinuteToken((int) (value & INT_MASK), (int) (value >>> SHIFT));
    }
}
