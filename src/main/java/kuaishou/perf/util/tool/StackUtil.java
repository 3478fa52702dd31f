package kuaishou.perf.util.tool;

/**
 * Stack traces as text.
 */
public final class StackUtil {
    private StackUtil() {
    }

    /** One "at ..." line per frame. */
    public static String getStackTrace(StackTraceElement[] stack) {
        if (stack == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : stack) {
            builder.append("\tat ").append(element).append('\n');
        }
        return builder.toString();
    }
}
