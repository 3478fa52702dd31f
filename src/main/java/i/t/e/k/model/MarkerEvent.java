/*
 * An empty class with no fields; an instance carries only its type.
 */
package i.t.e.k.model;

public class MarkerEvent {
}
