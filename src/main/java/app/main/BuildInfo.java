/*
 * Build constants fixed at compile time. Because they are static final primitives and strings, the
 * compiler inlines them into callers, so changing one means rebuilding every class that reads it.
 */
package app.main;

public final class BuildInfo {
    /**
     * With DEBUG false, the compiler can drop code that is guarded by this constant.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zhongnice.kayak";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "internal";
    public static final int VERSION_CODE = 119;
    public static final String VERSION_NAME = "1.8.3.119";
    public static final String BUILD_TIME = "2021-08-23 11:54:47";
    public static final boolean FLAG_G = false;
    public static final boolean FLAG_H = true;
    public static final String BUILD_EXTRA = "";
    public static final boolean FLAG_NID = true;
}
