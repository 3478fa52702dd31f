// Stand-in for the Tencent MTA SDK (com.tencent.stat.StatConfig), which no registry serves: the SDK settings the
// app's events read.
package com.tencent.stat;

public class StatConfig {
    /** QQ number of the signed-in user, if the app set one. */
    public static String qq = "";
    /** Longest error text an error event keeps. */
    public static int maxErrorLength = 20480;
}
