/*
 * Holds a width and height with value equality, plus area, transpose and rotate helpers.
 */
package app.camera.config.size;

import android.graphics.Point;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A null Point, or a null Size in the copy constructor, leaves both fields at 0.
     */
    public Size(Point point) {
        if (point != null) {
            this.width = point.x;
            this.height = point.y;
        }

    }

    public Size(Size size) {
        if (size != null) {
            this.width = size.width;
            this.height = size.height;
        }

    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Uses int multiplication, so a product beyond Integer.MAX_VALUE wraps around.
     */
    public int area() {
        return this.width * this.height;
    }

    public Size transpose() {
        return new Size(this.height, this.width);
    }

    public Size rotate(int rotation) {
        // Rotation 90 or 270 swaps the sides, while 0 or 180 returns this same instance. Java's
        // remainder keeps the sign, so -90 % 180 is -90 and the size is still transposed.
        return rotation % 180 != 0 ? this.transpose() : this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && Size.class == obj.getClass()) {
            Size other = (Size) obj;
            return this.width != other.width ? false : this.height == other.height;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: 1920x1080 hashes to 31 * 1920 + 1080 = 60600.
        int result = this.width;
        result = 31 * result + this.height;
        return result;
    }

    @Override
    public String toString() {
        return "{width=" + this.width + ", height=" + this.height + '}';
    }
}
