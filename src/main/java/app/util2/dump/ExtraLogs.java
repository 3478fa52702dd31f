package app.util2.dump;

import java.io.InputStream;

/**
 * Extra logs appended to a crash dump.
 */
public final class ExtraLogs {
    private ExtraLogs() {
    }

    /** No extra log: a stream that ends at once. */
    public static class EmptyStream extends InputStream {
        @Override
        public int read() {
            return -1;
        }
    }
}
