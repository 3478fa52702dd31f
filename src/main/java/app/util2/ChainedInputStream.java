/*
 * Presents several input streams as one, reading each to its end before moving to the next. index
 * marks the stream being read, only moves forward, and is shared by both read methods.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/***
 * 依次读取多个输入流，如同一个连续的流
 */
public class ChainedInputStream extends InputStream {
    public InputStream[] streams;
    public int index = 0;

    /**
     * Rejects a null or empty array, so reads and close can assume at least one stream.
     */
    public ChainedInputStream(InputStream... streams) throws IOException {
        this.streams = streams;
        if (streams == null || streams.length == 0) {
            throw new IOException("empty stream");
        }
    }

    @Override
    public void close() throws IOException {
        IOException ee = null;
        for (int i = 0; i < streams.length; i++){
            try {
                streams[i].close();
            } catch (IOException e){
                // Closes every stream even if some fail. The exception thrown is the current
                // stream's if it failed, otherwise the first one raised.
                if (i == index || ee == null) {
                    ee = e;
                }
            }
        }
        if (ee != null) {
            throw ee;
        }
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // A stream returning -1 advances index. Past the last stream every call returns -1 at
        // once, and a zero byteCount returns 0 without advancing.
        for (; index < streams.length; index++) {
            int n = streams[index].read(buffer, byteOffset, byteCount);
            if (n != -1) {
                return n;
            }
        }
        return -1;
    }

    @Override
    public int read() throws IOException {
        for (; index < streams.length; index++) {
            int n = streams[index].read();
            if (n != -1) {
                return n;
            }
        }
        return -1;
    }

}
