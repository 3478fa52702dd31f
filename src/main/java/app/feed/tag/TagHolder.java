/*
 * Mutable holder for one label string, set at construction or later through the public field.
 */
package app.feed.tag;

public class TagHolder {
    public String label;

    public TagHolder() {
    }

    public TagHolder(String label) {
        this.label = label;
    }
}
