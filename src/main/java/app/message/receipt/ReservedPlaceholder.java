/*
 * Declares an empty class with no fields or methods.
 */
package app.message.receipt;

public class ReservedPlaceholder {
}
