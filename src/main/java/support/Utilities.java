/*
 * A final class with no declared members, so it adds no behavior.
 */
package support;

public final class Utilities {
}
