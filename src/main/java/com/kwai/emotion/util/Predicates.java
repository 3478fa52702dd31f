/*
 * Combines predicates with a short-circuiting logical AND and provides list and string helpers.
 * and() rejects null arguments, packs both into a two-element list and wraps it in AndPredicate,
 * whose toString uses formatComponents. copyNonNull and listOfNonNull build a new list and throw
 * NullPointerException on the first null element.
 */
package com.kwai.emotion.util;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Predicates {

    private static class AndPredicate<T> implements Predicate<T>, Serializable {
        public final List<? extends Predicate<? super T>> components;
        public static final long serialVersionUID = 0L;

        public AndPredicate(List<? extends Predicate<? super T>> components) {
            this.components = components;
        }

        /**
         * Evaluates components in list order and stops at the first false, so later predicates are
         * skipped; an empty list yields true.
         */
        public boolean apply(@Nullable T t) {
            for (int i = 0; i < this.components.size(); ++i) {
                if (!((Predicate)this.components.get(i)).apply(t)) {
                    return false;
                }
            }

            return true;
        }

        public boolean equals(@Nullable Object obj) {
            if (obj instanceof AndPredicate) {
                AndPredicate<?> that = (AndPredicate)obj;
                // Equality depends only on the component lists, so two and() results built from
                // equal predicates in the same order are equal.
                return this.components.equals(that.components);
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.components.hashCode() + 306654252;
        }

        public String toString() {
            return formatComponents("and", this.components);
        }
    }

    public static <T> List<Predicate<? super T>> listOf(Predicate<? super T> first, Predicate<? super T> second) {

        return Arrays.asList(first, second);
    }

    public static <T> Predicate<T> and(Predicate<? super T> first, Predicate<? super T> second) {
        if (first == null) {
            throw new NullPointerException();
        } else if (second == null) {
            throw new NullPointerException();
        } else {
            return new AndPredicate(listOf(first, second));
        }
    }

    public static String formatComponents(String name, Iterable<?> components) {
        StringBuilder builder = new StringBuilder("Predicates.");
        builder.append(name);
        builder.append('(');
        boolean firstComponent = true;

        Object component;
        // The update clause appends each component after the comma check, so [a, b] with name
        // "and" gives "Predicates.and(a,b)", and an empty iterable gives "Predicates.and()".
        for(Iterator iterator = components.iterator(); iterator.hasNext(); builder.append(component)) {
            component = iterator.next();
            if (!firstComponent) {
                builder.append(',');
            }

            firstComponent = false;
        }

        return builder.append(')').toString();
    }

    public static String formatIterable(String name, Iterable<?> components) {
        return formatComponents(name, components);
    }

    public static <T> List<T> copyNonNull(Iterable<T> iterable) {
        ArrayList list = new ArrayList();
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            T t = (T) iterator.next();
            // The one-argument checkNotNull always throws on null, so the partly filled list is
            // discarded and nothing is returned.
            list.add(Preconditions.checkNotNull(t));
        }

        return list;
    }

    public static <T> List<T> listOfNonNull(T... t) {
        return copyNonNull(Arrays.asList(t));
    }
}
