/*
 * Declares an empty public class with no fields or methods.
 */
package app.annotations;

public class EmptyHolder {
}
