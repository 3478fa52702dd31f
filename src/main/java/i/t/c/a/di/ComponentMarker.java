/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package i.t.c.a.di;

public class ComponentMarker {
}
