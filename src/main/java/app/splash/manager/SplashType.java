/*
 * Constant codes for splash types; SplashConfigDataManager registers loaders only for -1 and 0.
 */
package app.splash.manager;

public @interface SplashType {
    static final int TYPE_IMAGE = 0;
    static final int TYPE_OTHER = 2;
    static final int TYPE_UNKNOWN = -1;
    static final int TYPE_VIDEO = 1;
}
