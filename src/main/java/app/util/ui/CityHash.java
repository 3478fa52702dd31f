/*
 * Computes 64-bit and 128-bit hashes of a byte range by dispatching on length. hash64 picks a
 * branch for 0-16, 17-32, 33-64 or more than 64 bytes. hash128WithSeeds uses hashShortPair below
 * 128 bytes and a loop over 128-byte blocks above that. Each branch reads words through readLongLe
 * and readIntLe and folds them with rotations, multiplies by the k constants and the hashLen16
 * mixer. The class keeps no state, and callers must keep offset..offset+len inside the array,
 * because the readers index it directly and throw ArrayIndexOutOfBoundsException otherwise.
 */
package app.util.ui;

/**
 * CityHash-style 64-bit and 128-bit hashing of little-endian byte data.
 */
public class CityHash {
    /**
     * Multipliers shared by every branch. Changing any of them changes every hash, so previously
     * stored hashes would no longer match.
     */
    public static final long k0 = -4348849565147123417L;
    public static final long k1 = -5435081209227447693L;
    public static final long k2 = -7286425919675154353L;
    public static final long k3 = -3942382747735136937L;
    /**
     * Used only by the hashLen16 mixer.
     */
    public static final long MULTIPLIER_MIX = -7070675565921424023L;

    /**
     * The result depends on argument order: swapping high and low gives a different value.
     */
    public static long combineHash(long high, long low) {
        return hashLen16(high, low);
    }

    public static int readInt(byte[] data, int offset) {
        return readIntLe(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        return readLongLe(data, offset);
    }

    public static int readIntLe(byte[] data, int offset) {
        // Assembles four bytes low byte first. Only the top byte is left sign-extended, so it
        // supplies the sign: bytes 01 00 00 80 give 0x80000001, a negative int. Callers that need
        // an unsigned value mask with 0xffffffffL.
        return (data[offset + 3] << 24) + ((data[offset + 2] & 255) << 16) + ((data[offset + 1] & 255) << 8) + ((data[offset + 0] & 255) << 0);
    }

    public static long readLongLe(byte[] data, int offset) {
        // The three lowest terms are int shifts of masked bytes, which stay below 2^24 and
        // non-negative, so widening them adds no sign bits. Bit 63 comes only from the top byte.
        return ((long) data[offset + 7] << 56) + ((long) (data[offset + 6] & 255) << 48) + ((long) (data[offset + 5] & 255) << 40) + ((long) (data[offset + 4] & 255) << 32) + ((long) (data[offset + 3] & 255) << 24) + ((data[offset + 2] & 255) << 16) + ((data[offset + 1] & 255) << 8) + ((data[offset + 0] & 255) << 0);
    }

    public static long[] weakHash32Bytes(byte[] data, int offset, long seed1, long seed2) {
        // Reads four consecutive longs, 32 bytes from offset, so the caller must supply 32
        // readable bytes.
        return weakHash32Words(readLongLe(data, offset + 0), readLongLe(data, offset + 8), readLongLe(data, offset + 16), readLongLe(data, offset + 24), seed1, seed2);
    }

    public static long shiftMix(long val) {
        // XORs the top 17 bits into the low bits, so high bits produced by a multiply also affect
        // the low bits.
        return val ^ (val >>> 47);
    }

    public static long rotateRight(long val, int shift) {
        // A shift of 0 returns val directly. rotateRightNonZero omits that check.
        return shift == 0 ? val : (val >>> shift) | (val << (64 - shift));
    }

    public static long rotateRightNonZero(long val, int shift) {
        // Within this class it is called only from hashLen0To16 with len 9..16, so the shift is
        // never zero.
        return (val >>> shift) | (val << (64 - shift));
    }

    public static long hashLen16(long l, long h) {
        // Multiply, xorshift, multiply: h is folded in again before the second multiply, and all
        // arithmetic wraps mod 2^64.
        long a = (l ^ h) * MULTIPLIER_MIX;
        long b = (a ^ (a >>> 47) ^ h) * MULTIPLIER_MIX;
        return (b ^ (b >>> 47)) * MULTIPLIER_MIX;
    }

    public static long hashLen0To16(byte[] data, int offset, int len) {
        // Above 8 bytes, two possibly overlapping 8-byte reads cover the whole range: len 12 reads
        // bytes 0-7 and 4-11.
        if (len > 8) {
            long a = readLongLe(data, offset);
            long b = readLongLe(data, offset + len - 8);
            // len (9..16) enters both as an addend and as the rotation count.
            return b ^ hashLen16(a, rotateRightNonZero(len + b, len));
        }
        // For 4..8 bytes the same overlap trick uses two 4-byte reads masked to unsigned. The
        // first word is shifted left by 3 and len is added. When len is 4, both reads hit the same
        // word.
        if (len >= 4) {
            return hashLen16(((readIntLe(data, offset) & 0xffffffffL) << 3) + len, readIntLe(data, offset + len - 4) & 0xffffffffL);
        }
        // For 1..3 bytes it uses the first byte, the byte at len/2 and the last byte. len 3 reads
        // indices 0, 1 and 2, and len 1 reads index 0 three times.
        if (len > 0) {
            return shiftMix(((data[offset] & 255) + ((data[(len >>> 1) + offset] & 255) << 8)) * k2
                    ^ (len + ((data[offset + len - 1] & 255) << 2)) * k3) * k2;
        }
        // Zero bytes return k2 itself, so hash64 of an empty range is always k2.
        return k2;
    }

    public static long hashLen17To32(byte[] data, int offset, int len) {
        // Reads the first 16 and last 16 bytes, which overlap when len is under 32: len 20 reads
        // at relative offsets 0, 8, 12 and 4.
        long a = readLongLe(data, offset) * k1;
        long b = readLongLe(data, offset + 8);
        int end = offset + len;
        long c = readLongLe(data, end - 8) * k2;
        long d = readLongLe(data, end - 16) * k0;
        long rotated = rotateRight(a - b, 43);
        // The same literal 0xc949d7c7509e6557L seeds hash128's path for 16 or more bytes.
        return hashLen16(rotateRight(c, 30) + rotated + d, rotateRight(0xc949d7c7509e6557L ^ b, 20) + a - c + len);
    }

    /**
     * Reads the first 32 bytes (offsets 0, 8, 16, 24) and the last 32 bytes (end-32 to end-8) in
     * two parallel chains, overlapping when len is under 64. It then merges them with k0 and k2
     * multiplies and two shiftMix rounds.
     */
    public static long hashLen33To64(byte[] data, int offset, int len) {
        long d = readLongLe(data, offset + 24);
        long first = readLongLe(data, offset);
        int end = offset + len;
        int tailStart = end - 16;
        long a = (readLongLe(data, tailStart) + len) * k0 + first;
        long b = rotateRight(a + d, 52);
        long c = rotateRight(a, 37);
        long a1 = a + readLongLe(data, offset + 8);
        long c1 = rotateRight(a1, 7) + c;
        int mid = offset + 16;
        long a2 = a1 + readLongLe(data, mid);
        long vs = rotateRight(a2, 31) + b + c1;
        long e = readLongLe(data, mid) + readLongLe(data, end - 32);
        long f = readLongLe(data, end - 8);
        long g = rotateRight(e + f, 52);
        long h = rotateRight(e, 37);
        long e1 = e + readLongLe(data, end - 24);
        long h1 = rotateRight(e1, 7) + h;
        long e2 = e1 + readLongLe(data, tailStart);
        return shiftMix(shiftMix((e2 + f + vs) * k0
                + (rotateRight(e2, 31) + g + h1 + (d + a2)) * k2) * k0 + vs)
                * k2;
    }

    public static long hash64(byte[] data, int pos, int len) {
        if (len <= 32) {
            if (len <= 16) {
                return hashLen0To16(data, pos, len);
            }
            return hashLen17To32(data, pos, len);
        }
        if (len <= 64) {
            return hashLen33To64(data, pos, len);
        }
        // Over 64 bytes, the state x, y, z, v and w is first seeded from the last 64 bytes, then
        // the loop consumes 64-byte blocks from the front.
        int end = pos + len;
        long x = readLongLe(data, end - 40);
        long y = readLongLe(data, end - 16) + readLongLe(data, end - 56);
        long seed = readLongLe(data, end - 48);
        long length = len;
        long z = hashLen16(seed + length, readLongLe(data, end - 24));
        long[] v = weakHash32Bytes(data, end - 64, length, z);
        long[] w = weakHash32Bytes(data, end - 32, y + k1, x);
        long x1 = x * k1 + readLongLe(data, pos);
        // number of bytes processed in 64-byte chunks
        int remaining = (len - 1) & ~0x3f;
        // remaining is len - 1 rounded down to a multiple of 64: len 65..128 gives 64, one pass,
        // and len 129 gives 128, two passes. The bytes after the last block were already read by
        // the end-anchored reads above, so the loop never reads past end.
        while (true) {
            long x2 = rotateRight(x1 + y + v[0] + readLongLe(data, pos + 8), 37) * k1;
            long y2 = rotateRight(y + v[1] + readLongLe(data, pos + 48), 42) * k1;
            long x3 = w[1] ^ x2;
            y = v[0] + readLongLe(data, pos + 40) + y2;
            x1 = rotateRight(z + w[0], 33) * k1;
            // v and w are rebuilt from the current block using the previous v[1], w[0] and w[1]
            // and the freshly updated x1 and y, so these statements cannot be reordered.
            v = weakHash32Bytes(data, pos, v[1] * k1, w[0] + x3);
            w = weakHash32Bytes(data, pos + 32, x1 + w[1], readLongLe(data, pos + 16) + y);
            pos += 64;
            remaining -= 64;
            if (remaining == 0) {
                long vw = hashLen16(v[0], w[0]);
                // Merges v and w pairwise and folds in y, x3 and x1. z is updated only when
                // another block follows.
                return hashLen16(shiftMix(y) * k1 + vw + x3, hashLen16(v[1], w[1]) + x1);
            }
            z = x3;
        }
    }

    /**
     * Mixes four words with two seeds into a pair. The first element is a3 + z, and the second
     * folds c and a2 in through rotations by 21 and 44.
     */
    public static long[] weakHash32Words(long w, long x, long y, long z, long a, long b) {
        long a2 = a + w;
        long c = rotateRight(b + a2 + z, 21);
        long a3 = x + a2 + y;
        return new long[]{a3 + z, rotateRight(a3, 44) + c + a2};
    }

    /**
     * The seeds act only after the unseeded hash: seed0 is subtracted and seed1 is mixed in by
     * hashLen16.
     */
    public static long hashWithSeeds(byte[] data, int offset, int length, long seed0, long seed1) {
        return hashLen16(hash64(data, offset, length) - seed0, seed1);
    }

    public static long hash64WithSeed(byte[] data, int offset, int length, long seed) {
        // The literal equals k2, so only seed varies between calls.
        return hashWithSeeds(data, offset, length, -7286425919675154353L, seed);
    }

    public static long[] hash128WithSeeds(byte[] data, int offset, int length, long seed0, long seed1) {
        // Below 128 bytes the short path handles everything, including length 0.
        if (length < 128) {
            return hashShortPair(data, offset, length, seed0, seed1);
        }
        long x = seed0;
        long y = seed1;
        long[] v = new long[2];
        long[] w = new long[2];
        // length is widened to long before the multiply because k1 is a long.
        long z = length * k1;
        v[0] = rotateRight(y ^ 0xb492b66fbe98f273L, 49) * k1 + readLongLe(data, offset);
        v[1] = rotateRight(v[0], 42) * k1 + readLongLe(data, offset + 8);
        w[0] = rotateRight(y + z, 35) * k1 + x;
        w[1] = rotateRight(x + readLongLe(data, offset + 88), 53) * k1;
        // two 64-byte rounds per iteration
        do {
            long x1 = rotateRight(x + y + v[0] + readLongLe(data, offset + 8), 37) * k1;
            long y1 = rotateRight(y + v[1] + readLongLe(data, offset + 48), 42) * k1;
            long x2 = x1 ^ w[1];
            long y2 = v[0] + readLongLe(data, offset + 40) + y1;
            long z2 = rotateRight(z + w[0], 33) * k1;
            long[] v2 = weakHash32Bytes(data, offset, v[1] * k1, x2 + w[0]);
            long[] w2 = weakHash32Bytes(data, offset + 32, z2 + w[1], y2 + readLongLe(data, offset + 16));
            offset += 64;
            long x3 = rotateRight(z2 + y2 + v2[0] + readLongLe(data, offset + 8), 37) * k1;
            long y3 = rotateRight(y2 + v2[1] + readLongLe(data, offset + 48), 42) * k1;
            z = x3 ^ w2[1];
            y = y3 + (v2[0] + readLongLe(data, offset + 40));
            x = rotateRight(x2 + w2[0], 33) * k1;
            v = weakHash32Bytes(data, offset, v2[1] * k1, z + w2[0]);
            w = weakHash32Bytes(data, offset + 32, x + w2[1], y + readLongLe(data, offset + 16));
            offset += 64;
            length -= 128;
        } while (length >= 128);
        long x4 = rotateRight(v[0] + z, 49) * k0 + x;
        long z4 = rotateRight(w[0], 37) * k0 + z;
        // remaining tail in 32-byte steps, read from the end backwards
        int tailIndex = 0;
        // With 44 bytes left, tailIndex takes 32 and then 64. The first step reads
        // offset+12..offset+43, and the second reads offset-20..offset+11, reaching back into
        // bytes the main loop already hashed. Those bytes exist because this path started with at
        // least 128 bytes.
        while (tailIndex < length) {
            tailIndex += 32;
            y = rotateRight(y + x4, 42) * k0 + v[1];
            long w0 = w[0];
            int tailPos = offset + length - tailIndex;
            w[0] = w0 + readLongLe(data, tailPos + 16);
            x4 = x4 * k0 + w[0];
            z4 = w[1] + readLongLe(data, tailPos) + z4;
            w[1] += v[0];
            v = weakHash32Bytes(data, tailPos, v[0] + z4, v[1]);
        }
        long g = hashLen16(x4, v[0]);
        long h = hashLen16(y + z4, w[0]);
        // g and h are combined crosswise, so each output word depends on both of them.
        return new long[]{hashLen16(v[1] + g, w[1]) + h, hashLen16(g + w[1], h + v[1])};
    }

    public static long[] hash128(byte[] data, int offset, int length) {
        // With 16 or more bytes, the first 16 bytes become the seeds and only the rest is hashed:
        // length 20 passes 4 bytes starting at offset+16.
        if (length >= 16) {
            return hash128WithSeeds(data, (offset + 0) + 16, length - 16, 0xc949d7c7509e6557L ^ readLongLe(data, offset + 0), readLongLe(data, (offset + 0) + 8));
        } else if (length >= 8) {
            // With 8..15 bytes, the data goes entirely into the seeds, as the first 8 and last 8
            // bytes (overlapping), and an empty array is hashed. The multiplier literal equals k0.
            return hash128WithSeeds(new byte[0], 0, 0, (length * -4348849565147123417L) ^ readLongLe(data, offset + 0), readLongLe(data, (offset + 0) + (length - 8)) ^ 0xb492b66fbe98f273L);
        } else {
            // Under 8 bytes, the data goes to the short path with k0 and k1 as the seeds.
            return hash128WithSeeds(data, offset, length, -4348849565147123417L, -5435081209227447693L);
        }
    }

    /**
     * Short path for hash128WithSeeds under 128 bytes, where last and first receive seed0 and
     * seed1. Up to 16 bytes go through hashLen0To16 plus seed mixing. Longer inputs seed d and c
     * from the last 16 bytes and then consume 16-byte blocks from the front.
     */
    public static long[] hashShortPair(byte[] data, int offset, int length, long last, long first) {
        int remaining = length - 16;
        long c;
        long a;
        long d;
        if (remaining <= 0) {
            a = shiftMix(last * k1) * k1;
            d = hashLen0To16(data, offset, length) + k1 * first;
            // Below 8 bytes there is no full word to read, so d is used in its place.
            c = shiftMix((length >= 8 ? readLongLe(data, offset) : d) + a);
        } else {
            int end = offset + length;
            d = hashLen16(readLongLe(data, end - 8) + k1, last);
            c = hashLen16(first + length, readLongLe(data, end - 16) + d);
            a = last + c;
            // Runs ceil((length - 16) / 16) times. Length 40 leaves remaining 24, so two passes
            // read bytes 0..31, while the last 16 bytes were already read above.
            do {
                a = (a ^ shiftMix(readLongLe(data, offset) * k1) * k1) * k1;
                first ^= a;
                d = (d ^ shiftMix(readLongLe(data, offset + 8) * k1) * k1) * k1;
                c ^= d;
                offset += 16;
                remaining -= 16;
            } while (remaining > 0);
        }
        long ad = hashLen16(a, d);
        long cb = hashLen16(c, first);
        return new long[]{ad ^ cb, hashLen16(cb, ad)};
    }
}
