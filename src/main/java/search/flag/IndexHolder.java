/*
 * Mutable box around one int index; code sharing the same instance sees updates to index.
 */
package search.flag;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
