/*
 * Declares an empty class with no members or behavior.
 */
package app.net.timing;

public class EventTag {
}
