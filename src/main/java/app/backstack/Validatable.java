/*
 * Single check that bounds the data type BackStack shares with its screens.
 */
package app.backstack;

public interface Validatable {
    boolean isValid();
}
