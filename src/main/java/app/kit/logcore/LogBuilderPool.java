package app.kit.logcore;

/**
 * One reusable StringBuilder per thread for building log text; acquire() hands it back empty.
 */
public final class LogBuilderPool {
    private static final int MAX_KEPT_CAPACITY = 4096;
    private static final ThreadLocal<StringBuilder> BUILDERS = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder(256);
        }
    };

    private LogBuilderPool() {
    }

    public static StringBuilder acquire() {
        StringBuilder builder = BUILDERS.get();
        if (builder.capacity() > MAX_KEPT_CAPACITY) {
            builder = new StringBuilder(256);
            BUILDERS.set(builder);
        }
        builder.setLength(0);
        return builder;
    }
}
