/*
 * Offers the same conversions between rotation matrices, direction pairs and rotation vectors as
 * static methods. It adds fromRotationVector, which picks sine and cosine coefficients for an
 * axis-angle vector and passes them to buildRotation, and setSkewColumn. Intermediate results live
 * in public static fields shared by every caller of the class, so no two calls may run at once.
 */
package app.geometry;

/**
 * Tools for computing rotation matrices.
 */
public class RotationUtils {

    public static final double COS_PI_4 = 0.7071067811865476; // cos(PI/4) or sin(PI/4)
    public static final double ONE_SIXTH_A = 0.1666666716337204;
    public static final double ONE_SIXTH_B = 0.1666666716337204;

    public static Vector3 tmpCross = new Vector3();
    public static Vector3 axis = new Vector3();
    public static Vector3 vecFrom = new Vector3();
    public static Vector3 vecTo = new Vector3();
    public static Vector3 tmpHalfTurn = new Vector3();
    public static Matrix3 matFrom = new Matrix3();
    public static Matrix3 matTo = new Matrix3();
    public static Vector3 tmpAxisPi = new Vector3();
    public static Vector3 tmpRotVec = new Vector3();

    public static void rotationBetween(Vector3 from, Vector3 to, Matrix3 result) {
        Vector3.cross(from, to, axis);

        // A zero cross product means the inputs are parallel, opposite or zero-length; same-facing
        // inputs and zero inputs both give the identity.
        if (axis.length() == 0) {
            if (Vector3.dot(from, to) >= 0) {
                result.setIdentity();
            } else {
                // 180 degree double-turn
                // get any orthogonal vector
                Vector3.orthogonal(from, tmpHalfTurn);
                setFromAxisPi(tmpHalfTurn, result);
            }
            return;
        }

        vecFrom.copyFrom(from);
        vecTo.copyFrom(to);
        axis.normalize();
        vecFrom.normalize();
        vecTo.normalize();

        matFrom.setColumn(0, vecFrom);
        matFrom.setColumn(1, axis);
        Vector3.cross(axis, vecFrom, tmpCross);
        matFrom.setColumn(2, tmpCross);

        matTo.setColumn(0, vecTo);
        matTo.setColumn(1, axis);
        Vector3.cross(axis, vecTo, tmpCross);
        matTo.setColumn(2, tmpCross);

        matFrom.transpose();
        Matrix3.multiply(matTo, matFrom, result);
    }

    public static void fromRotationVector(Vector3 rotVec, Matrix3 output) {
        // norm is the squared angle and n the angle itself. buildRotation needs s1 = sin(n)/n and
        // s2 = (1 - cos(n))/n², both of which divide by n.
        final double norm = Vector3.dot(rotVec, rotVec);
        final double n = Math.sqrt(norm);

        double s1;
        double s2 = 0.5;

        // Series approximations for small angles
        if (norm < 1.0e-8) {
            // Tiny angles use series forms instead, avoiding division by a near-zero n. Below a
            // squared angle of 1.0e-8, s2 keeps its limit 0.5 and s1 subtracts only norm/6.
            s1 = 1.0 - (norm * ONE_SIXTH_A);
        } else if (norm < 1.0e-6) {
            s2 = 0.5 - (norm * 0.0416666679084301);
            double t = norm * ONE_SIXTH_A;
            s1 = 1.0 - (1.0 - t) * t;
        } else {
            // Example: rotVec (0,0,PI/2) gives n = PI/2, s1 = 2/PI and s2 = 4/PI², so
            // buildRotation writes diagonal (0,0,1) with (0,1) = -1 and (1,0) = 1, a quarter turn
            // about z.
            s1 = (1.0 / n) * Math.sin(n);
            double scale = 1.0 / n;
            s2 = scale * scale * (1.0 - Math.cos(n));
        }

        buildRotation(rotVec, s1, s2, output);
    }

    public static void setFromAxisPi(Vector3 from, Matrix3 mat) {
        tmpRotVec.copyFrom(from);
        tmpRotVec.scale(Math.PI / tmpRotVec.length());
        // (1 - cos(PI)) / PI^2
        buildRotation(tmpRotVec, 0, 0.20264236728467558, mat);
    }

    public static void toRotationVector(Matrix3 rotMat, Vector3 rotVec) {
        double trace = rotMat.get(0, 0) + rotMat.get(1, 1) + rotMat.get(2, 2);
        double cosAngle = (trace - 1.0) * 0.5;

        rotVec.set(
                (rotMat.get(2, 1) - rotMat.get(1, 2)) / 2.0,
                (rotMat.get(0, 2) - rotMat.get(2, 0)) / 2.0,
                (rotMat.get(1, 0) - rotMat.get(0, 1)) / 2.0);

        double sinAngle = rotVec.length();
        // A cosAngle above COS_PI_4 means an angle under PI/4, where asin is better conditioned
        // than acos. A zero sine there means the identity, whose rotation vector is zero.
        if (cosAngle > COS_PI_4) {
            if (sinAngle > 0) { // Regular case.
                rotVec.scale(Math.asin(sinAngle) / sinAngle);
            }
        } else if (cosAngle > -COS_PI_4) {
            double angle = Math.acos(cosAngle);
            rotVec.scale(angle / sinAngle);
        } else {
            // Angle close to PI.
            double angle = Math.PI - Math.asin(sinAngle);
            double d0 = rotMat.get(0, 0) - cosAngle;
            double d1 = rotMat.get(1, 1) - cosAngle;
            double d2 = rotMat.get(2, 2) - cosAngle;
            Vector3 r = tmpAxisPi;
            // Taking the largest of d0², d1², d2² picks the row where (1-cos)·a_i² dominates, so
            // rounding affects the rebuilt axis least; ties go to the later row.
            if ((d0 * d0 > d1 * d1) && (d0 * d0 > d2 * d2)) {
                r.set(d0, (rotMat.get(1, 0) + rotMat.get(0, 1)) / 2.0,
                        (rotMat.get(2, 0) + rotMat.get(0, 2)) / 2.0);
            } else if (d1 * d1 > d2 * d2) {
                r.set((rotMat.get(1, 0) + rotMat.get(0, 1)) / 2.0, d1,
                        (rotMat.get(1, 2) + rotMat.get(2, 1)) / 2.0);
            } else {
                r.set((rotMat.get(2, 0) + rotMat.get(0, 2)) / 2.0,
                        (rotMat.get(1, 2) + rotMat.get(2, 1)) / 2.0, d2);
            }
            if (Vector3.dot(r, rotVec) < 0.0) {
                r.scale(-1.0);
            }
            r.normalize();
            r.scale(angle);
            rotVec.copyFrom(r);
        }
    }

    /**
     * Fills mat with I + s1·K + s2·K², where K is the skew matrix of axis. The diagonals come from
     * K² = axis·axisᵀ - |axis|²·I, and each off-diagonal pair shares its s2 product and differs
     * only in the sign of its s1 term.
     */
    public static void buildRotation(Vector3 axis, double s1, double s2, Matrix3 mat) {
        final double xx = axis.x * axis.x;
        final double yy = axis.y * axis.y;
        final double zz = axis.z * axis.z;

        mat.set(0, 0, 1.0 - (yy + zz) * s2);
        mat.set(1, 1, 1.0 - (zz + xx) * s2);
        mat.set(2, 2, 1.0 - (xx + yy) * s2);

        double tmp1 = axis.z * s1;
        double tmp2 = axis.x * axis.y * s2;
        mat.set(0, 1, tmp2 - tmp1);
        mat.set(1, 0, tmp2 + tmp1);

        tmp1 = axis.y * s1;
        tmp2 = axis.x * axis.z * s2;
        mat.set(0, 2, tmp2 + tmp1);
        mat.set(2, 0, tmp2 - tmp1);

        tmp1 = axis.x * s1;
        tmp2 = axis.y * axis.z * s2;
        mat.set(1, 2, tmp2 - tmp1);
        mat.set(2, 1, tmp2 + tmp1);
    }

    /**
     * Writes e_col × v into entries (0,0), (1,0), (2,0) of out, where v is read from the same
     * entries of mat; nextCol and prevCol cycle the indices. Example: col 1 with v = (a,b,c) gives
     * (c, 0, -a).
     */
    public static void setSkewColumn(int col, Matrix3 mat, Matrix3 out) {
        out.set(col, 0, 0.0);
        int nextCol = (col + 1) % 3;
        int prevCol = (col + 2) % 3;
        out.set(nextCol, 0, -mat.get(prevCol, 0));
        out.set(prevCol, 0, mat.get(nextCol, 0));
    }

}
