/*
 * An empty class with no fields or methods; its instances carry no state.
 */
package app.util2;

public class EmptyHolder {
}
