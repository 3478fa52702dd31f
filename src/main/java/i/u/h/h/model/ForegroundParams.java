/*
 * Holds a single final boolean and, unlike most parameter types here, no sub-business.
 */
package i.u.h.h.model;

/**
 * 前后台的切换参数
 *
 */

public class ForegroundParams {
    public final boolean foreground;
    public ForegroundParams(boolean foreground) {
        this.foreground  = foreground;
    }
}
