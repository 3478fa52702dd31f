/*
 * Has no fields or behavior, only an empty public constructor.
 */
package app.splash.manager;

public class SplashPlaceholder {
    public SplashPlaceholder() {
    }
}
