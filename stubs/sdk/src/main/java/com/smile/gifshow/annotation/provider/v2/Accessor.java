// Stand-in for com.smile.gifshow.annotation.provider.v2.Accessor of the maker's injection framework
// (not served on any registry): reads, and where it can, writes one provided value.
package com.smile.gifshow.annotation.provider.v2;

public abstract class Accessor<T> {

    public abstract T get();

    /** A read-only accessor keeps this default and refuses the write. */
    public void set(T value) {
        throw new UnsupportedOperationException(getClass().getName() + " is read-only");
    }
}
