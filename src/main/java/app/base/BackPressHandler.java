/*
 * Implementers return true once they have consumed a back press.
 */
package app.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
