/*
 * Converts between 3x3 rotation matrices and either a pair of directions or a rotation vector
 * (unit axis times angle), keeping intermediate vectors and matrices in instance fields instead of
 * allocating them per call. rotationBetween builds the turn taking one direction onto another and
 * hands opposite directions to setFromAxisPi, which fills the matrix through buildRotation. Every
 * method except buildRotation may overwrite the shared scratch fields, so calls on one instance
 * must not overlap.
 */
package app.geometry;

/**
 * Helper for computing rotation matrices.
 */
public class RotationHelper {

    public static final double COS_PI_4 = 0.7071067811865476; // cos(PI/4) or sin(PI/4)
    public static final double ONE_SIXTH_A = 0.1666666716337204;
    public static final double ONE_SIXTH_B = 0.1666666716337204;

    public Vector3 tmpCross = new Vector3();
    public Vector3 axis = new Vector3();
    public Vector3 vecFrom = new Vector3();
    public Vector3 vecTo = new Vector3();
    public Vector3 tmpHalfTurn = new Vector3();
    public Matrix3 matFrom = new Matrix3();
    public Matrix3 matTo = new Matrix3();
    public Vector3 tmpAxisPi = new Vector3();
    public Vector3 tmpRotVec = new Vector3();

    public void rotationBetween(Vector3 from, Vector3 to, Matrix3 result) {
        Vector3.cross(from, to, axis);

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

        // Each frame is orthonormal because the normalized axis is perpendicular to both inputs:
        // its columns are the direction, the shared axis and axis × direction.
        matFrom.setColumn(0, vecFrom);
        matFrom.setColumn(1, axis);
        Vector3.cross(axis, vecFrom, tmpCross);
        matFrom.setColumn(2, tmpCross);

        matTo.setColumn(0, vecTo);
        matTo.setColumn(1, axis);
        Vector3.cross(axis, vecTo, tmpCross);
        matTo.setColumn(2, tmpCross);

        // Transposing the orthonormal from-frame inverts it, so result sends from onto to and
        // leaves the axis fixed. Example: from (1,0,0) and to (0,1,0) give axis (0,0,1) and matTo
        // columns (0,1,0), (0,0,1), (-1,0,0), so result·(1,0,0) = (0,1,0).
        matFrom.transpose();
        Matrix3.multiply(matTo, matFrom, result);
    }

    private void setFromAxisPi(Vector3 from, Matrix3 mat) {
        tmpRotVec.copyFrom(from);
        // Rescales any nonzero vector to length PI; with s1 zero, buildRotation gives a half turn.
        // Example: (0,0,3) becomes (0,0,PI), so the diagonal is 1 - PI²·2/PI² twice and then 1,
        // giving (-1,-1,1).
        tmpRotVec.scale(Math.PI / tmpRotVec.length());
        // (1 - cos(PI)) / PI^2
        buildRotation(tmpRotVec, 0, 0.20264236728467558, mat);
    }

    public void toRotationVector(Matrix3 rotMat, Vector3 rotVec) {
        double trace = rotMat.get(0, 0) + rotMat.get(1, 1) + rotMat.get(2, 2);
        // A rotation's trace is 1 + 2cos(angle), and the halved antisymmetric part set next is
        // sin(angle) times the unit axis.
        double cosAngle = (trace - 1.0) * 0.5;

        rotVec.set(
                (rotMat.get(2, 1) - rotMat.get(1, 2)) / 2.0,
                (rotMat.get(0, 2) - rotMat.get(2, 0)) / 2.0,
                (rotMat.get(1, 0) - rotMat.get(0, 1)) / 2.0);

        double sinAngle = rotVec.length();
        // Below PI/4 the angle comes from asin, and the identity leaves the zero vector. Up to
        // 3PI/4 acos is used, and there the sine stays well above zero.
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
            // That row fixes the axis only up to sign, so it is flipped to agree with the
            // antisymmetric vector. Example: diag(-1,-1,1) gives cos -1, d2 = 2, r = (0,0,2) and
            // result (0,0,PI).
            if (Vector3.dot(r, rotVec) < 0.0) {
                r.scale(-1.0);
            }
            r.normalize();
            r.scale(angle);
            rotVec.copyFrom(r);
        }
    }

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

}
