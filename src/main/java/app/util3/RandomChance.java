/*
 * Decides a random event: true when a shared, time-seeded Random's float in [0,1) falls below
 * base, so base of 1 or more always passes and base of 0 or less never does.
 */
package app.util3;

import java.util.Random;

import androidx.annotation.FloatRange;

@Deprecated
public final
class RandomChance {

    public static final Random random = new Random(System.currentTimeMillis());

    /**
     * 以给定的概率返回 true，base 不小于 1 时总是返回 true
     */
    public static
    boolean chance(@FloatRange(from = 0.0, to = 1.0) float base) {
        if (base >= 1f){
            return true;
        }else{
            float current = random.nextFloat();
            return current < base;
        }
    }
}
