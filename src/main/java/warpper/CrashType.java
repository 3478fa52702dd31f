package warpper;

/**
 * Kind of crash; mName is the folder its files are kept in.
 */
public enum CrashType {
    JAVA_CRASH("java_crash"),
    NATIVE_CRASH("native_crash"),
    ANR_CRASH("anr_crash");

    public final String mName;

    CrashType(String name) {
        mName = name;
    }
}
