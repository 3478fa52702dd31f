package com.kuaishou.android.security.mainplugin;

/**
 * Calls into the security SDK's native library. That library is not part of this build, so there is nothing to
 * read: gDGI gives no DRM guard records.
 */
public final class JNICLibrary {

    private JNICLibrary() {
    }

    /** DRM guard records collected by the native side. */
    public static String[] gDGI() {
        return new String[0];
    }
}
