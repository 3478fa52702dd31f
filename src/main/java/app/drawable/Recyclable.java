/*
 * One operation that releases an object's resources; LabeledDrawable forwards it to its wrapped
 * drawable.
 */
package app.drawable;

public interface Recyclable {
    void recycle();
}
