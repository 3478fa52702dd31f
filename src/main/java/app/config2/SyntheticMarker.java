/*
 * Empty class that declares no fields, methods or behavior.
 */
package app.config2;

public class SyntheticMarker {
}
