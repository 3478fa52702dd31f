package kayak.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The audio and pictures the server hands out: short WAV tones and small solid-colour PNGs, made in code. */
final class Media {
    static final int SAMPLE_RATE = 8000;

    private Media() {
    }

    /** A mono 8-bit PCM WAV of the given length holding a sine tone of the given frequency. */
    static byte[] wav(long durationMs, int frequency) {
        int samples = (int) (SAMPLE_RATE * Math.max(100, durationMs) / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            double v = Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE);
            b.put((byte) (128 + (int) Math.round(v * 60)));
        }
        return b.array();
    }

    static long wavSize(long durationMs) {
        return 44 + (long) (SAMPLE_RATE * Math.max(100, durationMs) / 1000);
    }

    /** The length of a PCM WAV recording in milliseconds, or 0 when the bytes are not one. */
    static long wavDurationMs(byte[] wav) {
        if (wav.length < 44 || wav[0] != 'R' || wav[8] != 'W') {
            return 0;
        }
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int byteRate = b.getInt(28);
        return byteRate <= 0 ? 0 : (wav.length - 44) * 1000L / byteRate;
    }

    /** A 16x16 PNG in one colour (rgb as 0xRRGGBB). */
    static byte[] png(int rgb) {
        int w = 16;
        int h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        deflater.end();
        byte[] idat = new byte[len];
        System.arraycopy(buf, 0, idat, 0, len);
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A colour made from a name, so each picture stays the same between runs and differs from its neighbours. */
    static int colourOf(String name) {
        int hsh = name.hashCode() * 0x9E3779B1;
        return ((hsh >>> 8) & 0x7f7f7f) | 0x404040;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
