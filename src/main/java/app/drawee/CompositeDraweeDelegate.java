/*
 * Fans attach and detach events out to the registered listeners in insertion order. The set drops
 * duplicate registrations, and the attached flag turns a repeated attach or detach call into a
 * no-op.
 */
package app.drawee;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class CompositeDraweeDelegate implements AttachListener {

    public final Set<AttachListener> delegates = new LinkedHashSet<>();
    public boolean attached;

    public final void addDelegate(@NotNull AttachListener draweeDelegate) {
        // A listener added while already attached gets no onAttach until the next detach and
        // attach.
        this.delegates.add(draweeDelegate);
    }

    @Override
    public void onAttach() {
        if (this.attached) {
            return;
        }
        this.attached = true;
        for (AttachListener it : this.delegates) {
            it.onAttach();
        }
    }

    @Override
    public void onDetached() {
        if (!this.attached) {
            return;
        }
        this.attached = false;
        for (AttachListener it : this.delegates) {
            it.onDetached();
        }
    }
}
