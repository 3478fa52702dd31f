/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package app.main;

public final class AppBootstrap {
}
