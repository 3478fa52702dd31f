/*
 * An Accessor that reads and writes the value field of one NamedValue holder, so changes made
 * through it and changes made directly to the holder are seen by both. get and set do not use the
 * stored FieldBinder.
 */
package app.accessor.binder;

import app.bridge.NamedValue;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FieldAccessor extends Accessor<Object> {
    public final FieldBinder fieldBinder;
    public final NamedValue holder;

    public FieldAccessor(FieldBinder fieldBinder, NamedValue namedValue) {
        this.fieldBinder = fieldBinder;
        this.holder = namedValue;
    }

    @Override
    public Object get() {
        return this.holder.value;
    }

    @Override
    public void set(Object value) {
        this.holder.value = value;
    }
}
