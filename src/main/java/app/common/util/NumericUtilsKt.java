package app.common.util;

import java.math.BigDecimal;

public final class NumericUtilsKt {

    /**
     * 将 Int 转成 Float 进行比较
     */
    public static final boolean equalsIntFloat(int $this$equalsIntFloat, float other) {
        // The int is widened to float, which is exact only up to 2^24. For example, 16777217 ==
        // 16777216f is true.
        return $this$equalsIntFloat == other;
    }

    /**
     * 将 Int 转成 Float 进行比较
     */
    public static final boolean equalsFloatInt(float $this$equalsFloatInt, int other) {
        return $this$equalsFloatInt == other;
    }

    /**
     * 将 Int 转成 Long 进行比较
     */
    public static final boolean equalsLongInt(long $this$equalsLongInt, int other) {
        // Widening int to long is exact, so this comparison never loses precision.
        return $this$equalsLongInt == other;
    }

    /**
     * 将 Int 转成 Long 进行比较
     */
    public static final boolean equalsIntLong(int $this$equalsIntLong, long other) {
        return $this$equalsIntLong == other;
    }

    /**
     * 将 Double 相加
     */
    public static final double addDecimal(double $this$addDecimal, double other) {
        // String.valueOf gives the shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004. NaN or Infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal decimal = new BigDecimal(String.valueOf($this$addDecimal)).add(new BigDecimal(String.valueOf(other)));
        return decimal.doubleValue();
    }

    /**
     * 将 Double 减去
     */
    public static final double subtractDecimal(double $this$safeMinusDouble, double other) {
        // Same decimal conversion as addDecimal, so 0.3 - 0.1 returns 0.2. NaN or Infinity throws
        // here too.
        BigDecimal decimal = new BigDecimal(String.valueOf($this$safeMinusDouble)).subtract(new BigDecimal(String.valueOf(other)));
        return decimal.doubleValue();
    }
}
