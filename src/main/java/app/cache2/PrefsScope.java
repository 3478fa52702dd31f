package app.cache2;

/**
 * 存储 Scope 常量
 */
public class PrefsScope {
    /**
     * Scope names and ids are used only as constants here.
     */
    public static final String USER_SCOPE = "user";
    public static final int SCOPE_FIRST = 1;
    public static final int SCOPE_SECOND = 2;
}
