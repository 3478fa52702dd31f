/*
 * Mutable box around one boolean, set at construction and changeable through shown.
 */
package search.flag;

public class ShowFlag {
    public boolean shown;

    public ShowFlag(boolean shown) {
        this.shown = shown;
    }
}
