package app.geometry;

/**
 * A 3x3 matrix of doubles, row-major, for the rotation helpers.
 */
public class Matrix3 {
    public final double[] m = new double[9];

    public Matrix3() {
    }

    public double get(int row, int col) {
        return m[row * 3 + col];
    }

    public void set(int row, int col, double value) {
        m[row * 3 + col] = value;
    }

    public void setIdentity() {
        for (int i = 0; i < 9; i++) {
            m[i] = (i % 4 == 0) ? 1.0 : 0.0;
        }
    }

    public void setColumn(int col, Vector3 v) {
        m[col] = v.x;
        m[3 + col] = v.y;
        m[6 + col] = v.z;
    }

    public void transpose() {
        double t;
        t = m[1]; m[1] = m[3]; m[3] = t;
        t = m[2]; m[2] = m[6]; m[6] = t;
        t = m[5]; m[5] = m[7]; m[7] = t;
    }

    /** result = a * b; result may be a or b. */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 result) {
        double[] out = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                out[row * 3 + col] = a.get(row, 0) * b.get(0, col) + a.get(row, 1) * b.get(1, col)
                        + a.get(row, 2) * b.get(2, col);
            }
        }
        System.arraycopy(out, 0, result.m, 0, 9);
    }
}
