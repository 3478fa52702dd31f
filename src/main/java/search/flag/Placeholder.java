/*
 * Empty class: it declares no fields, constructors or methods of its own.
 */
package search.flag;

public class Placeholder {
}
