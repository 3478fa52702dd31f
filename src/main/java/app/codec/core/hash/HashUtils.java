package app.codec.core.hash;

/**
 * Short stable names for strings (file names for downloaded urls).
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** The string's hash code as unsigned hex; "0" for null. */
    public static String hashCode(String value) {
        return value == null ? "0" : Integer.toHexString(value.hashCode());
    }
}
