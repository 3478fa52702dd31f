package app.common.util;

import java.math.BigDecimal;

public final class NumericUtilsKt {

    /**
     * 将 Int 转成 Float 进行比较
     */
    public static final boolean equalsIntFloat(int value, float other) {
        // The int is widened to float, which is exact only up to 2^24. For example, 16777217 ==
        // 16777216f is true.
        return value == other;
    }

    /**
     * 将 Int 转成 Float 进行比较
     */
    public static final boolean equalsFloatInt(float value, int other) {
        return value == other;
    }

    /**
     * 将 Int 转成 Long 进行比较
     */
    public static final boolean equalsLongInt(long value, int other) {
        // Widening int to long is exact, so this comparison never loses precision.
        return value == other;
    }

    /**
     * 将 Int 转成 Long 进行比较
     */
    public static final boolean equalsIntLong(int value, long other) {
        return value == other;
    }

    /**
     * 将 Double 相加
     */
    public static final double addDecimal(double value, double other) {
        // String.valueOf gives the shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004. NaN or Infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).add(new BigDecimal(String.valueOf(other)));
        return decimal.doubleValue();
    }

    /**
     * 将 Double 减去
     */
    public static final double subtractDecimal(double value, double other) {
        // Same decimal conversion as addDecimal, so 0.3 - 0.1 returns 0.2. NaN or Infinity throws
        // here too.
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).subtract(new BigDecimal(String.valueOf(other)));
        return decimal.doubleValue();
    }
}
