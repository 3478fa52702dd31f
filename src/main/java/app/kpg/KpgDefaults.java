/*
 * Declares an empty class with no fields or methods.
 */
package app.kpg;

public class KpgDefaults {
}
