/*
 * Declares an empty public class in the spans package, with no members.
 */
package text.spans;

public class Placeholder {
}
