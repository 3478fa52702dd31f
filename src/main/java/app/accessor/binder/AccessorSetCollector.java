/*
 * A Guava Function that adds each value it is applied to into a shared set and returns that set,
 * so Optional.transform can use it as a collector.
 */
package app.accessor.binder;

import com.google.common.base.Function;

import java.util.Set;

public final class AccessorSetCollector implements Function {
    private final Set collected;

    @Override
    public final Object apply(Object value) {
        Set set = this.collected;
        set.add(value);
        return set;
    }

    public AccessorSetCollector(Set set) {
        this.collected = set;
    }
}
