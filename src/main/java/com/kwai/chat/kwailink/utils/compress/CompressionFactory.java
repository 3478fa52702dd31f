package com.kwai.chat.kwailink.utils.compress;

import net.jpountz.lz4.LZ4BlockInputStream;
import net.jpountz.lz4.LZ4BlockOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Payload compressions by the header's compression type: 0 none, 1 LZ4 (block stream format).
 */
public final class CompressionFactory {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_LZ4 = 1;

    private static final Compression NONE = new Compression() {
        @Override
        public byte[] compress(byte[] data) {
            return data;
        }

        @Override
        public byte[] decompress(byte[] data, int hint) {
            return data;
        }
    };

    private static final Compression LZ4 = new Compression() {
        @Override
        public byte[] compress(byte[] data) {
            if (data == null) {
                return null;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
                LZ4BlockOutputStream lz4 = new LZ4BlockOutputStream(out);
                lz4.write(data);
                lz4.close();
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public byte[] decompress(byte[] data, int hint) {
            if (data == null) {
                return null;
            }
            try (LZ4BlockInputStream in = new LZ4BlockInputStream(new ByteArrayInputStream(data))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 64);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }
    };

    private CompressionFactory() {
    }

    public static Compression createCompression(int compressionType) {
        return compressionType == TYPE_LZ4 ? LZ4 : NONE;
    }
}
