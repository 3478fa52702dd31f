/*
 * Holds a mutable 3D vector of doubles with in-place operations, plus static helpers that write
 * into a caller-supplied result so that no objects are created per operation.
 */
package app.geometry;

/**
 * Helper class for doing vector math with doubles
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }
    
    public Vector3(double x, double y, double z) {
        set(x, y, z);
    }

    public void setZero() {
        x = y = z = 0.0;
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static double dot(Vector3 v1, Vector3 v2) {
        return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
    }

    public static void add(Vector3 v1, Vector3 v2, Vector3 result) {
        result.set(v1.x + v2.x, v1.y + v2.y, v1.z + v2.z);
    }

    public static void subtract(Vector3 v1, Vector3 v2, Vector3 result) {
        result.set(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
    }

    /**
     * Stores the cross product between two vectors (v1 x v2) in result.
     */
    public static void cross(Vector3 v1, Vector3 v2, Vector3 result) {
        // All three components are computed before set writes them, so result may be the same
        // object as v1 or v2, which orthogonal relies on.
        result.set(v1.y * v2.z - v1.z * v2.y,
                   v1.z * v2.x - v1.x * v2.z,
                   v1.x * v2.y - v1.y * v2.x);
    }

    /**
     * Get orthogonal vector of in.
     */
    public static void orthogonal(Vector3 in, Vector3 result) {
        // Chooses the unit axis just before the largest component, wrapping from 0 to 2. Crossing
        // with it is nonzero for any nonzero input, because the largest component lies off that
        // axis.
        int k = maxAbsIndex(in) - 1;
        if (k < 0) {
            k = 2;
        }
        result.setZero();
        result.setComponent(k, 1.0);
        // Example: in (0,0,5) picks k = 1, and (0,0,5) × (0,1,0) = (-5,0,0), which normalizes to
        // (-1,0,0). A zero input stays zero.
        Vector3.cross(in, result, result);
        result.normalize();
    }

    /**
     * Return the index of the element with the largest absolute value
     */
    public static int maxAbsIndex(Vector3 v) {
        // Ties go to the later index: (1,1,0) gives 1, (2,0,2) gives 2, and the zero vector gives
        // 2.
        int k = 2;
        if (Math.abs(v.x) > Math.abs(v.y)) {
            if (Math.abs(v.x) > Math.abs(v.z)) {
                k = 0;
            }
        } else if (Math.abs(v.y) > Math.abs(v.z)) {
            k = 1;
        }
        return k;
    }

    /**
     * Any index other than 0 or 1 writes z.
     */
    public void setComponent(int index, double value) {
        if (index == 0) {
            x = value;
        } else if (index == 1) {
            y = value;
        } else {
            z = value;
        }
    }

    public boolean equalTo(Vector3 rhs) {
        // The comparison is exact: values that differ only by rounding are unequal, and any NaN
        // component makes it false.
        return x == rhs.x && y == rhs.y && z == rhs.z;
    }

    public void copyFrom(Vector3 rhs) {
        this.x = rhs.x;
        this.y = rhs.y;
        this.z = rhs.z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    public void normalize() {
        final double mag = length();
        // A zero vector is left unchanged instead of being divided by zero.
        if (mag != 0.0) {
            scale(1.0 / mag);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("{ ")
                .append(Double.toString(x)).append(", ")
                .append(Double.toString(y)).append(", ")
                .append(Double.toString(z)).append(" }").toString();
    }
}
