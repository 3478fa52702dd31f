/*
 * Does double arithmetic through BigDecimal values built from each number's decimal string, so an
 * input such as 0.1 is taken as written rather than as its binary approximation; a failing
 * operation returns 0.
 */
package kuaishou.perf.util.tool;

import java.math.BigDecimal;

/**
 * double类型计算
 */
public class DoubleUtils {


    /**
     * 除法，保留 scale 位小数，多余位数直接舍去；出错时返回 0
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double result = 0;
        try {
            // ROUND_DOWN truncates toward zero: div(10, 3, 2) gives 3.33 and div(-10, 3, 2) gives
            // -3.33; a v2 of 0 throws ArithmeticException, which leaves the result at 0.
            result = b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double result = 0;
        try {
            result = b1.multiply(b2).doubleValue();
        } catch (Exception e) {

        }
        return result;
    }
}
