/*
 * ScopeRegistry that fans every call out to each child registry, in list order. The two queries
 * merge the children's results into one set. Register and reset call the children one after
 * another.
 */
package app.inject.binding;

import com.google.common.collect.ImmutableList;

import app.bridge.ScopeRegistry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CompositeInjector implements ScopeRegistry {
    /**
     * The list is immutable, so the set of children is fixed at construction.
     */
    public final ImmutableList<ScopeRegistry> mInjectors;

    public CompositeInjector(ImmutableList<ScopeRegistry> s) {
        mInjectors = s;
    }

    @Override
    public Set<Class> getRegisteredClasses() {
        // A new HashSet on each call merges duplicates, keeps no order, and lets callers change it
        // without touching the children.
        Set<Class> set = new HashSet<>();
        Iterator<ScopeRegistry> it = this.mInjectors.iterator();
        while (it.hasNext()) {
            set.addAll(it.next().getRegisteredClasses());
        }
        return set;
    }

    @Override
    public void register(Object target, Object scope) {
        Iterator<ScopeRegistry> it = this.mInjectors.iterator();
        while (it.hasNext()) {
            // An exception from one child stops the loop, so later children are never registered.
            it.next().register(target, scope);
        }
    }

    @Override
    public Set<String> getRegisteredNames() {
        Set<String> set = new HashSet<>();
        Iterator<ScopeRegistry> it = this.mInjectors.iterator();
        while (it.hasNext()) {
            set.addAll(it.next().getRegisteredNames());
        }
        return set;
    }

    @Override
    public void reset(Object target) {
        Iterator<ScopeRegistry> it = this.mInjectors.iterator();
        while (it.hasNext()) {
            it.next().reset(target);
        }
    }
}
