/*
 * Empty class with no members or behaviour.
 */
package download;

public class Placeholder {
}
