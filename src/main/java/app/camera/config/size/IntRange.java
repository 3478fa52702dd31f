/*
 * Holds an integer range with value equality on min and max.
 */
package app.camera.config.size;

public class IntRange {
    public int min;
    public int max;

    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int min() {
        return this.min;
    }

    public int max() {
        return this.max;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && IntRange.class == obj.getClass()) {
            IntRange other = (IntRange) obj;
            return this.min != other.min ? false : this.max == other.max;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: min 15 and max 30 hash to 31 * 15 + 30 = 495.
        int result = this.min;
        result = 31 * result + this.max;
        return result;
    }

    @Override
    public String toString() {
        return "{min=" + this.min + ", max=" + this.max + '}';
    }
}
